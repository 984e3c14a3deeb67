// Stand-in for a Google Mobile Ads flag (renamed il): a is off, as the SDK ships it.
package com.google.android.gms.internal.ads;

public final class il {
    public static final il a = new il();

    public final Object e() {
        return Boolean.FALSE;
    }
}
