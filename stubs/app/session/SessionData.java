// Stand-in for Crashlytics' StaticSessionData (app, OS and device data of a session).
package app.session;

public class SessionData {
}
