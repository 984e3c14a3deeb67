// Stand-in for a Google Mobile Ads internal type (renamed oy1), only named or made by the code.
package com.google.android.gms.internal.ads;

public final class oy1 {
}
