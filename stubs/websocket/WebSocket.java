// Stand-in for the realtime-database client's WebSocket (TubeSock): the shared writer-thread
// factory and lock, the error handler and the connection state (1 connecting, 2 connected,
// 3 disconnecting, 4 disconnected). No network connection is made here.
package websocket;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class WebSocket {
    public static ThreadFactory threadFactory = Executors.defaultThreadFactory();
    public static final Object lock = new Object();
    public Object handler;
    public volatile int state;

    public WebSocket(Object handler) {
        this.handler = handler;
    }

    public synchronized void reconnect() {
        state = 1;
    }

    public synchronized void close() {
        state = 4;
    }
}
