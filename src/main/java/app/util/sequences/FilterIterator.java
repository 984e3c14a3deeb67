/*
 * Lazily walks the owner FilterSequence's source and hands out elements while the owner's
 * predicate holds, ending for good at the first element that fails it. The state field caches one
 * lookahead so that hasNext and next agree.
 */
package app.util.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilterIterator implements Iterator, KMappedMarker {
   public final Iterator iterator;
   /**
    * -1 means no lookahead yet, 1 means nextValue holds an element, and 0 means finished; 0 is
    * never reset, so source 2, 4, 5, 6 with an even test yields 2 and 4 only.
    */
   public int state;
   public Object nextValue;
   public final FilterSequence owner;

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   // Takes the next element only if the predicate holds; the first false result ends the iteration
   public final void computeNext() {
      Iterator it = this.iterator;
      int newState;
      if (it.hasNext()) {
         Object element = it.next();
         Boolean matches = (Boolean)this.owner.predicate.invoke(element);
         if (matches) {
            this.nextValue = element;
            newState = 1;
         } else {
            newState = 0;
         }
      } else {
         newState = 0;
      }

      this.state = newState;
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
         // Clearing the value and resetting to -1 makes the following hasNext or next pull a fresh
         // element from the source.
         this.state = -1;
         return result;
      }
   }

   public FilterIterator(FilterSequence sequence) {
      this.owner = sequence;
      this.iterator = sequence.source.iterator();
      this.state = -1;
   }
}
