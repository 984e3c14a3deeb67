// Stand-in for datatransport's CctTransportBackend (renamed app.data.d_2): its request encoder, read
// timeout, and request/response holders.
package app.data;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

public final class d_2 {
    /** Writes a request body as JSON. */
    public interface Encoder {
        void a(Object body, Writer writer) throws c8.b_2, IOException;
    }

    public final Encoder a;
    public final int g;

    /**
     * Takes the encoder as an argument, unlike datatransport's backend, which builds its own JSON
     * encoder.
     */
    public d_2(Encoder encoder, int readTimeout) {
        this.a = encoder;
        this.g = readTimeout;
    }

    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL url, Object body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    public static final class b_2 {
        public final int a;
        public final URL b;
        public final long c;

        public b_2(int code, URL redirectUrl, long nextRequestMillis) {
            this.a = code;
            this.b = redirectUrl;
            this.c = nextRequestMillis;
        }
    }
}
