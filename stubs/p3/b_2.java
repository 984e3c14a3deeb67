// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback (renamed p3.b_2): j failed, k loaded.
package p3;

import f3.i_2;

public abstract class b_2 {
    public void j(i_2 error) {
    }

    public void k(Object interstitialAd) {
    }
}
