// Stand-in for Crashlytics' NativeSessionFileProvider; the app never reads its files.
package app.crash;

public interface SessionFileProvider {
}
