// Stand-in for Tink's AesEaxParameters (renamed pu1): key, IV and tag sizes in bytes, and variant.
package com.google.android.gms.internal.ads;

public final class pu1 {
    public final int a, b, c;
    public final ou1 d;

    pu1(int keySize, int ivSize, int tagSize, ou1 variant) {
        this.a = keySize;
        this.b = ivSize;
        this.c = tagSize;
        this.d = variant;
    }
}
