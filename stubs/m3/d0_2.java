// Stand-in for the Google Mobile Ads ad loader interface (renamed m3.d0_2). There is no ad service,
// so a load fails with "no fill", told to the ad listener (if any) on the main thread.
package m3;

import android.os.Handler;
import android.os.Looper;

import f3.c_2;
import f3.e_2;
import f3.i_2;

public class d0_2 {
    public final c_2 b;

    public d0_2(c_2 adListener) {
        this.b = adListener;
    }

    public final void a(e_2 request) {
        if (b != null) {
            new Handler(Looper.getMainLooper()).post(() -> b.b(i_2.noFill()));
        }
    }
}
