/*
 * Lazily walks the owner NonNullSequence's source, skipping every element whose predicate result
 * differs from the owner's match value. With the owner's IsNullPredicate and a match value of
 * false, nulls are skipped, so a, null, b yields a and then b. Unlike FilterIterator, an element
 * that fails does not end the walk.
 */
package app.util.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class NonNullIterator<T> implements Iterator, KMappedMarker {
   public final Iterator iterator;
   public int state;
   public Object nextValue;
   public final NonNullSequence<T> owner;

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   // Advances to the next element whose predicate result equals the sequence's match value
   public final void computeNext() {
      Iterator it = this.iterator;
      int state;
      while (true) {
         if (this.iterator.hasNext()) {
            Object value = it.next();
            NonNullSequence<T> sequence = this.owner;
            Boolean result = (Boolean) ((Function1) sequence.predicate).invoke(value);
            // The Boolean result is unboxed for this comparison, so values are compared; a
            // non-matching element loops on to the next one instead of stopping.
            if (result != sequence.matchValue) {
               continue;
            }

            this.nextValue = value;
            state = 1;
            break;
         }

         // Reached only once the source is exhausted; state 0 then sticks, and next throws
         // NoSuchElementException.
         state = 0;
         break;
      }

      this.state = state;
   }

   @Override
   public final boolean hasNext() {
      if (this.state == -1) {
         this.computeNext();
      }

      return this.state == 1;
   }

   @Override
   public final Object next() {
      if (this.state == -1) {
         this.computeNext();
      }

      if (this.state == 0) {
         throw new NoSuchElementException();
      } else {
         Object result = this.nextValue;
         this.nextValue = null;
         this.state = -1;
         return result;
      }
   }

   public NonNullIterator(NonNullSequence<T> sequence) {
      this.owner = sequence;
      this.iterator = sequence.source.iterator();
      this.state = -1;
   }
}
