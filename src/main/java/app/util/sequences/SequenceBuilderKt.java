/*
 * Builds Sequences either from an existing iterator or from a seed value plus a step function.
 */
package app.util.sequences;

import com.google.android.gms.internal.ads.pt1;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

// Functions that create Sequences from an iterator or from a seed value
public class SequenceBuilderKt extends pt1 {
   public static final <T> Sequence<T> asSequence(Iterator<? extends T> source) {
      // Wraps the given Iterator into a Sequence
      Sequence<T> sequence = new Sequence<T>() {
         @Override
         public final Iterator<T> iterator() {
            // The same iterator object is returned on every call, so all iterations share one
            // position.
            return (Iterator<T>) source;
         }
      };
      // The fresh anonymous sequence implements only Sequence, so this test always picks the
      // OnceSequence wrapper.
      return !(sequence instanceof OnceSequence) ? (Sequence<T>) new OnceSequence<>(sequence) : sequence;
   }

   public static final <T> Sequence<T> generateSequence(final T seed, Function1<? super T, ? extends T> nextFunction) {
      // A null seed gives the shared EmptySequence; otherwise the seed, supplied through a
      // function that returns it, goes to GeneratorSequence together with nextFunction.
      return (Sequence<T>) (seed == null ? (Object) EmptySequence.instance :
              new GeneratorSequence<>(new Function0<T>() {
                 @Override
                 public final T invoke() {
                    return seed;
                 }
              }, nextFunction));
   }
}
