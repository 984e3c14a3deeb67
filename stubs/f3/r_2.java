// Stand-in for the Google Mobile Ads VideoOptions (renamed f3.r_2); a_2.a is "start muted".
package f3;

public final class r_2 {
    public final boolean a;

    public r_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        /**
         * Defaults to false here, unlike the SDK, whose builder starts muted by default.
         */
        public boolean a;
    }
}
