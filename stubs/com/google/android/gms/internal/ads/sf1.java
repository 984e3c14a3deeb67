// Stand-in for a Google Mobile Ads scheduled task source (renamed sf1).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class sf1 {
    public final z20 a;
    public final ScheduledExecutorService b;
    public final rf1 c;

    public sf1(z20 executor, ScheduledExecutorService scheduler, rf1 listeners) {
        this.a = executor;
        this.b = scheduler;
        this.c = listeners;
    }
}
