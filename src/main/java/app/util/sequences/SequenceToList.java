package app.util.sequences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.sequences.Sequence;

public class SequenceToList extends SequenceFunction {
   public static final <T> ArrayList<T> toList(Sequence<? extends T> sequence) {
      // Converts the given Sequence to an ArrayList by iterating through all elements
      Collection destination = (Collection)(new ArrayList());

      T element;
      // The element read by next() is added in the loop's update step. An empty sequence gives an
      // empty list.
      for(Iterator iterator = (Iterator)sequence.iterator(); iterator.hasNext(); destination.add(element)) {
         element = (T)iterator.next();
      }

      return (ArrayList)destination;
   }
}
