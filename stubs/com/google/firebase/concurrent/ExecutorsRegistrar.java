// Stand-in for Firebase's ExecutorsRegistrar: its lazily made background (a) and scheduler (d)
// executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.executor.LazyValue;

public final class ExecutorsRegistrar {
    /**
     * Default unnamed threads here, unlike Firebase, whose background executor uses named threads
     * under a StrictMode policy.
     */
    public static final LazyValue<ScheduledExecutorService> a =
            new LazyValue<>(() -> Executors.newScheduledThreadPool(4));
    public static final LazyValue<ScheduledExecutorService> d =
            new LazyValue<>(Executors::newSingleThreadScheduledExecutor);
}
