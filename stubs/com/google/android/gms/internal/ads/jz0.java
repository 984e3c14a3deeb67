// Stand-in for the Google Mobile Ads RTB adapter-loading interface (renamed jz0).
package com.google.android.gms.internal.ads;

public interface jz0 {
    void a(jd1 params, cd1 response, gz0 adapter) throws od1;

    Object b(jd1 params, cd1 response, gz0 adapter) throws a21;
}
