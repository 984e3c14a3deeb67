/*
 * Holds a provider that may be replaced later, with UNINITIALIZED, a kind-0
 * BackgroundExecutorProvider, marking "not yet set". addListener hands the provider to the handler
 * at once if it is already set. While it is still the marker, the handler is paired onto the
 * stored listener with ListenerPair under the object's lock. get forwards to whatever provider is
 * current.
 */
package app.executor;

import androidx.fragment.app.q;

import inject.DeferredValue;
import inject.ValueProvider;

public final class DeferredProvider<T> implements ValueProvider<T>, DeferredValue<T> {

  public static final q NAMES;

  public static final BackgroundExecutorProvider UNINITIALIZED;

  public DeferredValue.Handler<T> listener;

  public volatile ValueProvider<T> provider;

  static {
    NAMES = new q();
    UNINITIALIZED = new BackgroundExecutorProvider(0);
  }

  public DeferredProvider(q listener, ValueProvider provider) {
    this.listener = listener;
    this.provider = provider;
  }

  @Override
  public final void addListener(DeferredValue.Handler<T> l) {
    ValueProvider<T> prov;
    BackgroundExecutorProvider uninit;
    ValueProvider<T> pr = provider;
    // The volatile field is read once without the lock and checked again inside it, so a provider
    // set in between is still delivered.
    if (pr != (uninit = UNINITIALIZED)) {
      l.deliver(pr);
      return;
    }
    synchronized (this) {
      pr = provider;
      if (pr != uninit) {
        prov = pr;
      } else {
        DeferredValue.Handler<T> l2 = listener;
        listener = new ListenerPair(l2, l);
        prov = null;
      }
    }
    if (prov != null) l.deliver(pr);
  }

  @Override
  public final T get() {
    return provider.get();
  }

}
