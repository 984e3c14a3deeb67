// Stand-in for a Google Mobile Ads internal type (renamed a10), only named by the code.
package com.google.android.gms.internal.ads;

public class a10 {
}
