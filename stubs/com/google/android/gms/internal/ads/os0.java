// Stand-in for a Google Mobile Ads internal type (renamed os0), only named or made by the code.
package com.google.android.gms.internal.ads;

public final class os0 {
}
