// Stand-in for a Google Mobile Ads internal type (renamed yo0), named only as a field type.
package com.google.android.gms.internal.ads;

public final class yo0 {
}
