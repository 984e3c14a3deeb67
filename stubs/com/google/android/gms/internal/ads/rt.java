// Stand-in for a Google Mobile Ads listener type (renamed rt), only named by the code.
package com.google.android.gms.internal.ads;

public interface rt {
}
