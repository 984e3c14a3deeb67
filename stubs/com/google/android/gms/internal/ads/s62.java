// Stand-in for a Google Mobile Ads internal interface (renamed s62): a stack-trace trimmer.
package com.google.android.gms.internal.ads;

public interface s62 {
    StackTraceElement[] b(StackTraceElement[] elements);
}
