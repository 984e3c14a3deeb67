// Stand-in for Play Billing's acknowledge timeout: answers "timeout".
package tasks;

import com.android.billingclient.api.f_2;

import app.ui.ListenerAdapter;

public final class ConsumeResponseListener implements Runnable {
    private final ListenerAdapter listener;

    public ConsumeResponseListener(ListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgeResponse(f_2.k);
    }
}
