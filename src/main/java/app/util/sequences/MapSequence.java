/*
 * Lazily applies the transform to each element of the source sequence as it is read, with no
 * caching of results.
 */
package app.util.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

// MapSequence that transforms elements of the underlying Sequence with 'transform' function
public final class MapSequence<T, R> implements Sequence<R> {
   public final Sequence<T> source;
   public final Function1<T, R> transform;

   @Override
   public final Iterator<R> iterator() {
      return new Iterator<R>() {
         // Each call to iterator opens a fresh source iterator, so separate iterations run the
         // transform again from the start.
         private final Iterator<T> iterator = MapSequence.this.source.iterator();

         @Override
         public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }

         @Override
         public R next() {
            // The transform runs once per next call; when the source is exhausted, the source
            // iterator's own next decides what is thrown.
            return MapSequence.this.transform.invoke(this.iterator.next());
         }

         @Override
         public boolean hasNext() {
            return this.iterator.hasNext();
         }
      };
   }

   // Initializes the MapSequence with the source Sequence and transform function
   public MapSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
      this.source = (Sequence<T>) sequence;
      this.transform = (Function1<T, R>) transform;
   }
}
