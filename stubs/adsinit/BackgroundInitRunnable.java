// Stand-in for the Google Mobile Ads background initialization: initializes on this thread.
package adsinit;

import android.content.Context;

import adsclient.MobileAdsInitializer;

public final class BackgroundInitRunnable implements Runnable {
    private final MobileAdsInitializer initializer;
    private final Context context;

    public BackgroundInitRunnable(MobileAdsInitializer initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initializeOnCallingThread(context);
    }
}
