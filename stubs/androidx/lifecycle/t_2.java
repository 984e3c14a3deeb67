// Stand-in for ExoPlayer's Id3Peeker as shaded in Google Mobile Ads (named androidx.lifecycle.t_2
// here). ID3 parsing is not rebuilt: the input holds no tag this stand-in can read, so none is found.
package androidx.lifecycle;

import com.google.android.gms.internal.ads.bx1;
import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.ads.to2;

public final class t_2 {
    public t_2(int kind) {
    }

    public g10 a(to2 input, bx1 framePredicate) {
        return null;
    }
}
