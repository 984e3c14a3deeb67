// Stand-in for a Google Mobile Ads internal type (renamed dp0), named only as a field type.
package com.google.android.gms.internal.ads;

public final class dp0 {
}
