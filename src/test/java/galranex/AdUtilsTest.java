/*
 * Checks AdUtils.parseSeiMessages on hand-built SEI units and AdUtils.INSTANCE.b on a made-up
 * repeating stack trace. Output records the length of each b call and the time of each d call. The
 * tests can then compare what every output was handed, or confirm that it was handed nothing.
 */
package galranex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.e0_2;
import com.google.android.gms.internal.ads.rc1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** AdUtils' real work: CEA-608 SEI parsing and stack-trace trimming. */
@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {

    /** Records what a track output is given. */
    private static final class Output implements e0_2 {
        final List<Integer> sizes = new ArrayList<>();
        final List<Long> times = new ArrayList<>();

        @Override
        public void b(int length, rc1 data) {
            sizes.add(length);
            data.f(length);
        }

        @Override
        public void d(long timeUs, int flags, int size, int offset, Object cryptoData) {
            times.add(timeUs);
        }
    }

    /**
     * The narrowing cast lets tests write unsigned values such as 181 or 0xFF; 181 becomes the
     * byte -75.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void seiWithCaptionsReachesEveryOutput() {
        // type 4, size 11: country 181, provider 49, "GA94", type 3, flags 0x42 (2 entries), 0xFF,
        // then 6 caption bytes.
        rc1 buffer = new rc1(bytes(4, 17, 181, 0, 49, 'G', 'A', '9', '4', 3, 0x42, 0xFF,
                1, 2, 3, 4, 5, 6, 0x80));
        Output first = new Output();
        Output second = new Output();

        AdUtils.parseSeiMessages(1000L, buffer, new e0_2[]{first, second});

        // The final 0x80 is the stop bit, not a caption byte. The low five bits of 0x42 give 2
        // entries of three bytes each, so each output's b gets one length of 6.
        assertEquals(List.of(6), first.sizes);
        assertEquals(List.of(6), second.sizes);
        assertEquals(List.of(1000L), first.times);
    }

    @Test
    public void malformedSeiIsSkippedWithoutOutput() {
        // The size (200) runs past the end of the unit.
        rc1 buffer = new rc1(bytes(4, 200, 181, 0, 49));
        Output output = new Output();

        AdUtils.parseSeiMessages(0L, buffer, new e0_2[]{output});

        // The over-long unit must produce no b call at all.
        assertEquals(List.of(), output.sizes);
        assertEquals(buffer.c, buffer.b);
    }

    @Test
    public void repeatedStackCyclesAreCutToTen() {
        StackTraceElement a = new StackTraceElement("C", "a", "C.java", 1);
        StackTraceElement b = new StackTraceElement("C", "b", "C.java", 2);
        StackTraceElement[] trace = new StackTraceElement[100];
        for (int i = 0; i < 100; i += 2) {
            trace[i] = a;
            trace[i + 1] = b;
        }

        // The 100 frames are the two-frame cycle a, b repeated fifty times; the test expects 20
        // frames back, which is ten cycles, still ending a then b.
        StackTraceElement[] trimmed = AdUtils.INSTANCE.b(trace);

        assertEquals(20, trimmed.length);
        assertArrayEquals(new StackTraceElement[]{a, b}, new StackTraceElement[]{trimmed[18], trimmed[19]});
    }
}
