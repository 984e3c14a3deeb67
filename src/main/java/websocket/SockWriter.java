/*
 * Builds masked WebSocket frames and queues them for a background thread running WriterLoop, which
 * drains the queue onto channel. send is synchronized so the closed and closeSent checks and the
 * enqueue happen together. Once closed, a single close frame (opcode 8) is still accepted and
 * anything else throws.
 */
package websocket;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

public final class SockWriter {
    public WritableByteChannel channel;
    public final Random random = new Random();
    public volatile boolean closed = false;
    public boolean closeSent = false;
    public final Thread thread = WebSocket.threadFactory.newThread(new WriterLoop(this));
    public final WebSocket socket;
    public final LinkedBlockingQueue queue;

    public SockWriter(WebSocket socket, int index) {
        Object lock = WebSocket.lock;
        String name = "TubeSockWriter-" + index;
        // fails fast if the shared instance is missing
        lock.getClass();
        thread.setName(name);
        this.socket = socket;
        this.queue = new LinkedBlockingQueue();
    }

    public final ByteBuffer buildFrame(byte opcode, byte[] payload) {
        int length = payload.length;
        // The header is 2 base bytes plus 4 mask bytes, with 2 or 8 extra bytes of extended
        // length; e.g. a 200-byte payload gives an 8-byte header and a 208-byte buffer.
        int headerLength = (length < 126 ? 6 : length <= 65535 ? 8 : 14);
        ByteBuffer buffer = ByteBuffer.allocate(payload.length + headerLength);
        // Sets the FIN bit, so every frame is sent unfragmented.
        buffer.put((byte) (-128 | opcode));
        int i = 0;
        if (length < 126) {
            // Short lengths fit in 7 bits, with the mask bit set because client frames are masked.
            buffer.put((byte) (length | 128));
        } else if (length <= 65535) {
            // Marks a 16-bit length (code 126 plus the mask bit).
            buffer.put((byte) -2);
            buffer.putShort((short) length);
        } else {
            // Marks a 64-bit length; the high 4 bytes are zero because the length is an int.
            buffer.put((byte) -1);
            buffer.putInt(0);
            buffer.putInt(length);
        }
        byte[] mask = new byte[4];
        this.random.nextBytes(mask);
        buffer.put(mask);
        for (; i < payload.length; i++) {
            // Each payload byte is XORed with the mask byte at index i mod 4.
            buffer.put((byte) (payload[i] ^ mask[i % 4]));
        }
        ((Buffer) buffer).flip();
        return buffer;
    }

    public final synchronized void send(byte opcode, byte[] payload) {
        ByteBuffer buffer = buildFrame(opcode, payload);
        // After close, only the first close frame is allowed through.
        if (this.closed && (this.closeSent || opcode != 8)) {
            throw new WebSocketException("Shouldn't be sending");
        }
        if (opcode == 8) {
            this.closeSent = true;
        }
        this.queue.add(buffer);
    }
}
