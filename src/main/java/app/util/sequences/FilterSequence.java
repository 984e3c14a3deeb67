package app.util.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

// Yields the elements of a Sequence for as long as the predicate holds
public final class FilterSequence<T> implements Sequence<T> {
   public final Sequence<T> source;
   public final Function1<T, Boolean> predicate;

   // Returns an Iterator that lazily applies the predicate
   @Override
   public final Iterator<T> iterator() {
      // Each call starts a fresh FilterIterator. It stops at the first element that fails the
      // predicate, so [2, 4, 5, 6] with an even test yields 2, 4.
      return new FilterIterator(this);
   }

   public FilterSequence(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
      this.source = (Sequence<T>) sequence;
      this.predicate = (Function1<T, Boolean>) predicate;
   }
}
