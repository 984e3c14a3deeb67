// Stand-in for a renamed Firebase components internal (Deferred): a provider that becomes available later. Only
// the listener type that CallbackAdapter implements is named by the app.
package providers;

public interface DeferredSource {

    interface AvailabilityListener {
        void onProviderAvailable(Provider provider);
    }
}
