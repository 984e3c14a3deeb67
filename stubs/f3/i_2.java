// Stand-in for the Google Mobile Ads LoadAdError (renamed f3.i_2): a code and a message.
package f3;

public class i_2 {
    public final int a;
    public final String b;

    public i_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    /** The failure every load gets here: there is no ad service, so no ad is ever filled. */
    public static i_2 noFill() {
        return new i_2(3, "No fill.");
    }
}
