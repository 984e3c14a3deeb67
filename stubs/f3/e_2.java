// Stand-in for the Google Mobile Ads AdRequest (renamed f3.e_2) and its Builder (a_2).
package f3;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
