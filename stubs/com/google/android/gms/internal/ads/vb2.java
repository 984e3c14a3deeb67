// Stand-in for the Google Mobile Ads DI provider interface (renamed vb2).
package com.google.android.gms.internal.ads;

public interface vb2 {
    Object b();
}
