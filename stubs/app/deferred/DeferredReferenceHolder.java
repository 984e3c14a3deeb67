// Stand-in for the Firebase holder that keeps a deferred component once it arrives.
package app.deferred;

import java.util.concurrent.atomic.AtomicReference;

import app.component.ProvidedComponent;

public class DeferredReferenceHolder {
    public final AtomicReference<ProvidedComponent> reference = new AtomicReference<>();
}
