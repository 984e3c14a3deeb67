// Stand-in for Firebase Realtime Database's server-time source: the server's current time in ms.
package clock;

public interface ServerValueSource {
    long timestamp();
}
