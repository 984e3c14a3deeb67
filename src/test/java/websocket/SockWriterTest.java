/*
 * Points SockWriter's channel at an in-memory stream and runs its WriterLoop on the test thread.
 * The tests then read back the raw frames, or check which sends throw once closed is set.
 */
package websocket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.channels.Channels;

/** SockWriter: masked frames, queued and written out by its WriterLoop. */
public class SockWriterTest {

    @Test
    public void queuedFramesAreMaskedAndWritten() throws Exception {
        SockWriter writer = new SockWriter(new WebSocket(null), 1);
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        writer.channel = Channels.newChannel(sent);
        byte[] payload = "hello".getBytes("UTF-8");

        writer.send((byte) 1, payload);
        writer.send((byte) 8, new byte[0]);
        writer.closed = true;
        new WriterLoop(writer).run();

        byte[] frames = sent.toByteArray();
        // The text frame is 2 header bytes, 4 mask bytes and 5 payload bytes, which make 11; the
        // empty close frame adds 2 + 4 = 6.
        assertEquals(11 + 6, frames.length);
        assertEquals((byte) 0x81, frames[0]);
        assertEquals((byte) (0x80 | 5), frames[1]);
        byte[] unmasked = new byte[5];
        for (int i = 0; i < 5; i++) {
            // Client frames XOR payload byte i with mask byte i mod 4, and the mask sits at
            // offsets 2 to 5.
            unmasked[i] = (byte) (frames[6 + i] ^ frames[2 + i % 4]);
        }
        assertArrayEquals(payload, unmasked);
        assertEquals((byte) 0x88, frames[11]);
    }

    @Test
    public void nothingButOneCloseIsSentAfterClosing() {
        SockWriter writer = new SockWriter(new WebSocket(null), 2);
        writer.closed = true;

        // Once closed is set, a data frame throws, one close frame is still accepted, and a second
        // close throws.
        assertThrows(WebSocketException.class, () -> writer.send((byte) 1, new byte[1]));
        writer.send((byte) 8, new byte[0]);
        assertThrows(WebSocketException.class, () -> writer.send((byte) 8, new byte[0]));
    }
}
