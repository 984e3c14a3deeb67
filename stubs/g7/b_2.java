// Stand-in for Crashlytics' report JSON transform (renamed g7.b_2): its encoder and the parser of one
// JSON object.
package g7;

import android.util.JsonReader;

import java.io.IOException;

public final class b_2 {
    public static final e8.d_2 a = new e8.d_2();

    public interface a_2 {
        Object b(JsonReader jsonReader) throws IOException;
    }
}
