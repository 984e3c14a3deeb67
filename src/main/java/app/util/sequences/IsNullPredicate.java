/*
 * Shared one-argument function that returns true exactly when its argument is null;
 * NonNullSequence pairs it with a match value of false to drop nulls.
 */
package app.util.sequences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsNullPredicate extends Lambda implements Function1 {
   public static final IsNullPredicate instance;

   public IsNullPredicate() {
      super(1);
   }

   @Override
   public final Boolean invoke(Object value) {
      return value == null;
   }

   static {
      IsNullPredicate predicate = new IsNullPredicate();
      instance = predicate;
   }
}
