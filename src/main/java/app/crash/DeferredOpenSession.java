/*
 * Holds the arguments of one openSession call and replays them on the NativeComponent taken from
 * the provider when the deferred value is delivered.
 */
package app.crash;

import inject.DeferredValue;
import inject.ValueProvider;
import app.session.SessionData;

public final class DeferredOpenSession implements DeferredValue.Handler {
    public final String detail;
    public final long timestamp;
    public final SessionData sessionData;
    public final String sessionId;

    @Override
    public final void deliver(ValueProvider source) {
        String id = sessionId;
        String info = detail;
        long time = timestamp;
        SessionData data = sessionData;
        // The provided value is cast to NativeComponent, so the provider must yield that type.
        NativeComponent nativeComponent = (NativeComponent) source.get();
        nativeComponent.openSession(id, info, time, data);
    }

    public DeferredOpenSession(String sessionId, String detail, long timestamp, SessionData sessionData) {
        this.sessionId = sessionId;
        this.detail = detail;
        this.timestamp = timestamp;
        this.sessionData = sessionData;
    }
}
