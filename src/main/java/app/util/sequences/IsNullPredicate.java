package app.util.sequences;

import app.functions.Predicate;
import app.lang.LambdaBase;

public final class IsNullPredicate extends LambdaBase implements Predicate {
   /**
    * Shared instance; the predicate holds no state and is true only for null.
    */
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
