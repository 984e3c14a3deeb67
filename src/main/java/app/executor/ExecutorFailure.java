/*
 * AppFailure subclass that only passes its message to the superclass.
 */
package app.executor;

import errors.AppFailure;

public final class ExecutorFailure extends AppFailure {

  public ExecutorFailure(String msg) {
    super(msg);
  }

}
