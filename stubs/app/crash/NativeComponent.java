// Stand-in for Crashlytics' CrashlyticsNativeComponent (the NDK crash component).
package app.crash;

import app.session.SessionData;

public interface NativeComponent {
    void openSession(String sessionId, String generator, long startedAtSeconds, SessionData sessionData);

    SessionFileProvider getSessionFileProvider(String sessionId);

    boolean hasCurrentSessionCrash();

    boolean hasSessionCrash(String sessionId);
}
