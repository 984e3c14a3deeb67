// Stand-in for ExoPlayer's ExtractorInput as shaded in Google Mobile Ads (renamed to2).
package com.google.android.gms.internal.ads;

public interface to2 {
}
