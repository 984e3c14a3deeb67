// Stand-in for the Google Mobile Ads initialization listener: notes that initialization is done.
package adsclient;

public final class AdsInitTask implements Runnable {
    private final MobileAdsInitializer initializer;

    public AdsInitTask(MobileAdsInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        synchronized (initializer.lock) {
            initializer.initializing = false;
            initializer.initialized = true;
        }
    }
}
