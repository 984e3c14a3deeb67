// Stand-in for a Google Mobile Ads marker interface (renamed ml1).
package com.google.android.gms.internal.ads;

public interface ml1 {
}
