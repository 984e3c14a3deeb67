package app.util.sequences;

import com.google.android.gms.internal.ads.pt1;

import java.util.Iterator;

import app.functions.Predicate;
import app.functions.Supplier;

// Functions that create Sequences from an iterator or from a seed value
public class SequenceBuilderKt extends pt1 {
   public static final <T> Sequence<T> asSequence(Iterator<? extends T> source) {
      // Wraps the given Iterator into a Sequence
      Sequence<T> sequence = new Sequence<T>() {
         @Override
         public final Iterator<T> iterator() {
            return (Iterator<T>) source;
         }
      };
      return !(sequence instanceof OnceSequence) ? (Sequence<T>) new OnceSequence<>(sequence) : sequence;
   }

   /**
    * A null seed gives the empty sequence. Otherwise the supplier returns the same seed each time
    * it is called.
    */
   public static final <T> Sequence<T> generateSequence(final T seed, Predicate<? super T, ? extends T> nextFunction) {
      return (Sequence<T>) (seed == null ? (Object) EmptySequence.instance :
              new GeneratorSequence<>(new Supplier<T>() {
                 @Override
                 public final T get() {
                    return seed;
                 }
              }, nextFunction));
   }
}
