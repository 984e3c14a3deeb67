// Stand-in for Play Billing's service connection: connecting sets the features a current store
// supports and reports OK to the setup listener; a lost connection asks the listener to reconnect.
package tasks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.f_2;

import billing.BillingResponseListener;

public final class ServiceConnectionHolder implements ServiceConnection {
    public final Object lock = new Object();
    public BillingResponseListener listener;
    public boolean disconnected;
    private final a_2 client;

    public ServiceConnectionHolder(a_2 client, BillingResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (lock) {
            if (disconnected) {
                return;
            }
        }
        client.u = service;
        // Unlike Play Billing, which asks the connected service which billing API versions it
        // supports, this stub marks every feature supported without any call.
        client.w = client.x = client.y = client.z = client.A = client.B = client.C = client.D = client.E = true;
        client.p = 2;
        notify(f_2.a);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.u = null;
        client.p = 0;
        synchronized (lock) {
            if (listener != null) {
                listener.reconnectBilling();
            }
        }
    }

    private void notify(c_2 result) {
        synchronized (lock) {
            if (listener != null) {
                listener.onBillingResult(result);
            }
        }
    }
}
