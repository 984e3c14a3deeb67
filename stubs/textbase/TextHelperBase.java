// Stand-in for the Kotlin file facade (kotlin.text StringsKt chain) that StringHelperBase extends.
package textbase;

public class TextHelperBase {
}
