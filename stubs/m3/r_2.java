// Stand-in for the Google Mobile Ads flag reader (renamed m3.r_2): d.c.a(flag) is the flag's value;
// no server flags arrive here, so each flag keeps its default.
package m3;

import com.google.android.gms.internal.ads.qk;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return ((qk) flag).b;
        }
    }
}
