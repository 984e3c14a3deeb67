// Stand-in for ExoPlayer's ParsableByteArray as shaded in Google Mobile Ads (renamed rc1): bytes a read
// big-endian from position b up to limit c.
package com.google.android.gms.internal.ads;

public final class rc1 {
    public final byte[] a;
    public int b;
    public int c;

    public rc1(byte[] data) {
        this.a = data;
        this.c = data.length;
    }

    /** setPosition */
    public final void e(int position) {
        // There is no bounds check here, unlike ExoPlayer, whose setPosition rejects a position
        // below zero or past the limit, so skipping past the end goes unnoticed.
        b = position;
    }

    /** readUnsignedByte */
    public final int m() {
        return a[b++] & 0xFF;
    }

    /** readUnsignedShort */
    public final int p() {
        int value = (a[b] & 0xFF) << 8 | (a[b + 1] & 0xFF);
        b += 2;
        return value;
    }

    /** readInt */
    public final int h() {
        int value = (a[b] & 0xFF) << 24 | (a[b + 1] & 0xFF) << 16 | (a[b + 2] & 0xFF) << 8 | (a[b + 3] & 0xFF);
        b += 4;
        return value;
    }

    /** skipBytes */
    public final void f(int count) {
        b += count;
    }

    /** readUnsignedInt24 */
    public final int n() {
        int value = (a[b] & 0xFF) << 16 | (a[b + 1] & 0xFF) << 8 | (a[b + 2] & 0xFF);
        b += 3;
        return value;
    }

    /** readLong */
    public final long s() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | (a[b++] & 0xFFL);
        }
        return value;
    }
}
