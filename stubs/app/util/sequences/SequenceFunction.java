// Stand-in for the Kotlin file facade that SequenceToList's class extends (kotlin.sequences'
// SequencesKt chain); it adds nothing.
package app.util.sequences;

public class SequenceFunction {
}
