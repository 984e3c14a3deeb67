// Stand-in for Firebase Realtime Database's Logger interface.
package app.logging;

public interface LogSink {
}
