/*
 * Parses one JSON object into a g_2 that holds a filename string and the byte array decoded from
 * the base64 "contents" string, skipping any other keys. After the object is closed, it throws
 * IllegalStateException naming every required property that never appeared. The same class also
 * serves as a splash-screen keep condition that always answers true.
 */
package app.data;

import android.util.Base64;
import android.util.JsonReader;

import f7.g_2;

import java.io.IOException;

import androidx.core.splashscreen.SplashScreen;

public final class FileEntryReader implements g7.b_2.a_2, SplashScreen.KeepOnScreenCondition {
    /**
     * Reads a file entry with a filename and base64 encoded contents;
     * both properties are required.
     */
    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        e8.d_2 jsonEncoder = g7.b_2.a;
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            name.getClass();
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    jsonReader.skipValue();
                    continue;
                }
                // Flag 2 is Base64.NO_WRAP; malformed base64 makes decode throw
                // IllegalArgumentException rather than return null.
                contents = Base64.decode(jsonReader.nextString(), 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
                continue;
            }
            filename = jsonReader.nextString();
            if (filename == null) {
                throw new NullPointerException("Null filename");
            }
        }
        jsonReader.endObject();
        // With both keys absent, missing becomes " filename contents" and the message reads
        // "Missing required properties: filename contents"; with only contents absent it is "
        // contents".
        String missing;
        if (filename == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = missing.concat(" contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new g_2(filename, contents);
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        // Returning true keeps the splash screen visible for as long as this condition stays
        // installed.
        return true;
    }
}
