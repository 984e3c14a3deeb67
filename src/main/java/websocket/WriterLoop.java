/*
 * Runs on the writer's thread, writing queued frames to the channel until the writer is closed or
 * the thread is interrupted, then writes what was still queued. An IOException is passed to the
 * socket's error handler; the socket reconnects if its state is 3 and is then closed. An interrupt
 * ends the loop silently.
 */
package websocket;

import java.io.IOException;
import java.nio.ByteBuffer;

import connection.SocketEvents;

public final class WriterLoop implements Runnable {
    public final SockWriter writer;

    @Override
    public final void run() {
        SockWriter writer = this.writer;
        try {
            while (!writer.closed && !Thread.interrupted()) {
                // take blocks on an empty queue, so closed is rechecked only after a frame arrives
                // or an interrupt.
                ByteBuffer buffer = (ByteBuffer) writer.queue.take();
                writer.channel.write(buffer);
            }
            // flush whatever was still queued when the writer was closed
            int pending = writer.queue.size();
            // The count is fixed first so the flush stops instead of blocking on an empty queue.
            for (int i = 0; i < pending; i++) {
                ByteBuffer buffer = (ByteBuffer) writer.queue.take();
                writer.channel.write(buffer);
            }
        } catch (IOException e) {
            WebSocketException wse = new WebSocketException("IO Exception", e);
            WebSocket socket = writer.socket;
            ((SocketEvents.ErrorHandler) socket.handler).onError(wse);
            if (socket.state == 3) {
                socket.reconnect();
            }
            socket.close();
        } catch (InterruptedException e) {}
    }

    public WriterLoop(SockWriter sockWriter) {
        this.writer = sockWriter;
    }
}
