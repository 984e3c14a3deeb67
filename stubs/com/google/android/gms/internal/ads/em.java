// Stand-in for the Google Mobile Ads NativeAdOptionsParcel (renamed em): the options as given.
package com.google.android.gms.internal.ads;

import m3.p3_2;

public final class em {
    public final int a;
    public final p3_2 f;

    public em(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, p3_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean customClickGesture) {
        // Keeps only the version and video options, while the SDK's parcel stores every argument.
        this.a = version;
        this.f = videoOptions;
    }
}
