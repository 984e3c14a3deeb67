// Stand-in for the Google Mobile Ads initializer (MobileAds' singleton). There is no ad service:
// initializing marks the SDK initialized and tells the listeners, nothing more.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.ads.ht;

public final class MobileAdsInitializer {
    private static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();
    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Manager manager;

    public static MobileAdsInitializer getInstance() {
        return INSTANCE;
    }

    public final void ensureManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new Manager();
        }
    }

    public final void initializeOnCallingThread(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
        if (manager != null) {
            for (AdsInitTask listener : manager.listeners) {
                listener.run();
            }
        }
    }

    /** The settings manager: initialization listeners and the adapter creator. */
    public static final class Manager {
        final List<AdsInitTask> listeners = new ArrayList<>();
        public ht adapterCreator;

        public void addInitializationListener(AdsInitTask listener) throws RemoteException {
            listeners.add(listener);
        }

        public void setAdapterCreator(ht creator) throws RemoteException {
            adapterCreator = creator;
        }
    }
}
