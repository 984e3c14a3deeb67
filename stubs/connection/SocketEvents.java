// Stand-in for the realtime-database client's socket event handlers.
package connection;

import websocket.WebSocketException;

public final class SocketEvents {
    public interface ErrorHandler {
        void onError(WebSocketException error);
    }
}
