/*
 * Checks how FileEntryReader parses one report file entry from JSON. parse wraps the string in a
 * JsonReader over a StringReader and hands it to the reader. The tests cover a complete entry with
 * an extra key, and an empty object.
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.util.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;

/** The report file-entry parser of FileEntryReader. */
@RunWith(RobolectricTestRunner.class)
public class FileEntryReaderTest {
    private static Object parse(String json) throws Exception {
        return new FileEntryReader().b(new JsonReader(new StringReader(json)));
    }

    @Test
    public void readsNameAndBase64ContentsSkippingOtherKeys() throws Exception {
        // The unknown key "x" holds an array and must be skipped whole. Key order does not matter
        // either: contents comes before filename here.
        f7.g_2 entry = (f7.g_2) parse("{\"x\":[1,2],\"contents\":\"aGk=\",\"filename\":\"logs.txt\"}");

        assertEquals("logs.txt", entry.a);
        // contents is base64, so the expected value is the decoded bytes of "hi".
        assertArrayEquals("hi".getBytes(), entry.b);
    }

    @Test
    public void namesEveryMissingProperty() throws Exception {
        try {
            parse("{}");
            fail();
        } catch (IllegalStateException e) {
            // Both required keys are named in one message, in the order filename then contents.
            assertEquals("Missing required properties: filename contents", e.getMessage());
        }
    }
}
