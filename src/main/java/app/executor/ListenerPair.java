/*
 * Joins two handlers into one: deliver passes the same provider to first and then to second, so
 * nested pairs built by DeferredProvider call handlers in the order they were added.
 */
package app.executor;

import inject.DeferredValue;
import inject.ValueProvider;

public final class ListenerPair implements DeferredValue.Handler {

  public final DeferredValue.Handler first;
  public final DeferredValue.Handler second;

  public ListenerPair(DeferredValue.Handler first, DeferredValue.Handler second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final void deliver(ValueProvider provider) {
    first.deliver(provider);
    second.deliver(provider);
  }

}
