// Stand-in for ExoPlayer's ID3 frame predicate as shaded in Google Mobile Ads (renamed bx1); t is the
// predicate of the frames an MP3 extractor needs.
package com.google.android.gms.internal.ads;

public final class bx1 {
    public static final bx1 t = new bx1();
}
