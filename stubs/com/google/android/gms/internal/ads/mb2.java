// Stand-in for the Google Mobile Ads DI factory interface (renamed mb2).
package com.google.android.gms.internal.ads;

public interface mb2 {
    Object b();
}
