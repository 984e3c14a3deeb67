// Stand-in for the Google Mobile Ads fallback loader (renamed m3.a3_2): loads nothing, tells no one.
package m3;

public final class a3_2 extends d0_2 {
    public a3_2(b3_2 unused) {
        super(null);
    }
}
