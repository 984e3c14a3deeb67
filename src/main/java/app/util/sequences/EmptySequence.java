/*
 * Shared empty Sequence whose every iterator reports no elements; the static initializer creates
 * the one instance that is reused.
 */
package app.util.sequences;

import java.util.Collections;
import java.util.Iterator;

import kotlin.sequences.Sequence;

// A singleton empty Sequence
public final class EmptySequence implements Sequence {
   public static final EmptySequence instance;

   @Override
   public final Iterator iterator() {
      return Collections.emptyIterator();
   }

   static {
      EmptySequence empty = new EmptySequence();
      instance = empty;
   }
}
