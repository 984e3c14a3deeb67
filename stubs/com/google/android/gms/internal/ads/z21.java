// Stand-in for a Google Mobile Ads internal type (renamed z21), only named by the code.
package com.google.android.gms.internal.ads;

public class z21 {
}
