/*
 * Stands in for a NativeComponent that becomes available later through a DeferredValue. The
 * constructor registers a CallbackAdapter that fills nativeComponent once the value is provided;
 * until then the query methods answer with a no-op provider or false. openSession is not answered
 * locally but registered as a DeferredOpenSession listener, so the call is replayed on the real
 * component when it arrives.
 */
package app.crash;

import android.util.Log;


import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import app.executor.DeferredProvider;
import inject.DeferredValue;
import app.session.SessionData;

public final class DeferredNativeComponent implements NativeComponent {
    /**
     * Shared fallback returned for every session while the real component is absent.
     */
    public static final NoOpSessionFileProvider NO_OP_PROVIDER = new NoOpSessionFileProvider();
    public final DeferredValue<NativeComponent> deferredNative;
    /**
     * Null until deliver stores the provided component; each query reads it without locking.
     */
    public final AtomicReference<NativeComponent> nativeComponent = new AtomicReference<>(null);

    public static final class NoOpSessionFileProvider implements SessionFileProvider {
    }

    @Override
    public final void openSession(String sessionId, String detail, long timestamp, SessionData sessionData) {
        String message = Intrinsics.stringPlus("Deferring native open session: ", sessionId);
        // Level 2 is Log.VERBOSE.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // The arguments are captured now and passed unchanged when the deferred value is
        // delivered.
        DeferredOpenSession deferredOpenSession = new DeferredOpenSession(sessionId, detail, timestamp, sessionData);
        ((DeferredProvider) deferredNative).addListener(deferredOpenSession);
    }

    public DeferredNativeComponent(DeferredValue<NativeComponent> deferred) {
        this.deferredNative = deferred;
        // kind 0 makes deliver fill nativeComponent, which the query methods below read.
        CallbackAdapter callbackAdapter = new CallbackAdapter(0, this);
        ((DeferredProvider) deferred).addListener(callbackAdapter);
    }

    @Override
    public final SessionFileProvider getSessionFileProvider(String sessionId) {
        NativeComponent nativeComp = this.nativeComponent.get();
        return nativeComp == null ? NO_OP_PROVIDER : nativeComp.getSessionFileProvider(sessionId);
    }

    @Override
    public final boolean hasCurrentSessionCrash() {
        NativeComponent nativeComp = this.nativeComponent.get();
        return nativeComp != null && nativeComp.hasCurrentSessionCrash();
    }

    @Override
    public final boolean hasSessionCrash(String sessionId) {
        NativeComponent nativeComp = this.nativeComponent.get();
        return nativeComp != null && nativeComp.hasSessionCrash(sessionId);
    }
}
