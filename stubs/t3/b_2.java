// Stand-in for the Google Mobile Ads NativeAd (renamed t3.b_2): a() destroys it; c/d/e are body,
// call to action and headline, f the icon, g the media. c_2 is its loaded-listener.
package t3;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.internal.ads.bw;

public abstract class b_2 {
    public abstract void a();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract Image f();

    public abstract MediaContent g();

    public abstract static class Image {
        public Drawable b;
    }

    public interface c_2 {
        void a(bw nativeAd);
    }
}
