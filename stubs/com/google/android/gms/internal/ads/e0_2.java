// Stand-in for a Google Mobile Ads internal interface (renamed e0_2): ExoPlayer's TrackOutput: sample data, then its metadata.
package com.google.android.gms.internal.ads;

public interface e0_2 {
    void b(int length, rc1 data);

    void d(long timeUs, int flags, int size, int offset, Object cryptoData);
}
