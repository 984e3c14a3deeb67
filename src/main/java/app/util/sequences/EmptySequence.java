package app.util.sequences;

import java.util.Iterator;

import app.collections.EmptyIterator;

// A singleton empty Sequence
public final class EmptySequence implements Sequence {
   /**
    * Shared instance; every iterator() call returns the same EmptyIterator, which yields nothing.
    */
   public static final EmptySequence instance;

   @Override
   public final Iterator iterator() {
      return EmptyIterator.INSTANCE;
   }

   static {
      EmptySequence empty = new EmptySequence();
      instance = empty;
   }
}
