// Stand-in for the Kotlin collection type that CrashlyticsLogger.wrap takes.
package app.collection;

public class ArrayCollection {
}
