// Stand-in for the Google Mobile Ads AdListener (renamed f3.c_2): b is onAdFailedToLoad.
package f3;

public abstract class c_2 {
    public void b(i_2 error) {
    }
}
