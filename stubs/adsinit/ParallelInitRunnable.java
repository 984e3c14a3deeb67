// Stand-in for the Google Mobile Ads parallel initialization: initializes on this thread.
package adsinit;

import android.content.Context;

import adsclient.MobileAdsInitializer;

public final class ParallelInitRunnable implements Runnable {
    private final MobileAdsInitializer initializer;
    private final Context context;

    public ParallelInitRunnable(MobileAdsInitializer initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initializeOnCallingThread(context);
    }
}
