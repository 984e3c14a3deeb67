package app.util.sequences;

import java.util.Iterator;

import app.functions.Predicate;

// Yields only the elements of the source for which the null check does not match, i.e. the non-null ones
public final class NonNullSequence<T> implements Sequence<T> {
   public final Sequence<T> source;
   public final boolean matchValue;
   public final Predicate<T, Boolean> predicate;

   /**
    * Predicate and match value are fixed. An element passes when IsNullPredicate gives false, so
    * nulls produced by the mapping are dropped.
    */
   public NonNullSequence(MapSequence mappedSequence) {
      Predicate predicate = IsNullPredicate.instance;
      this.source = mappedSequence;
      this.matchValue = false;
      this.predicate = (Predicate<T, Boolean>) predicate;
   }

   @Override
   public final Iterator<T> iterator() {
      return new NonNullIterator<>(this);
   }
}
