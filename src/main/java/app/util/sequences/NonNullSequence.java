package app.util.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

// Yields only the elements of the source for which the null check does not match, i.e. the non-null ones
public final class NonNullSequence<T> implements Sequence<T> {
   public final Sequence<T> source;
   public final boolean matchValue;
   public final Function1<T, Boolean> predicate;

   /**
    * Predicate and match value are fixed. An element passes when IsNullPredicate gives false, so
    * nulls produced by the mapping are dropped.
    */
   public NonNullSequence(MapSequence mappedSequence) {
      Function1 predicate = IsNullPredicate.instance;
      this.source = mappedSequence;
      this.matchValue = false;
      this.predicate = (Function1<T, Boolean>) predicate;
   }

   @Override
   public final Iterator<T> iterator() {
      return new NonNullIterator<>(this);
   }
}
