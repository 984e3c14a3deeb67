/*
 * Implements the two jz0 steps for an adapter. Method a pushes response data into the adapter's b
 * object and picks between f1 and m4 by a threshold, while method b checks the formats listed in
 * the params before building and registering a loader.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

public final class l11 implements jz0 {
    public au c;
    public final Context a;
    public final cm0 b;
    public final s20 d;

    public l11(Context a, cm0 b, s20 d) {
        this.a = a;
        this.b = b;
        this.d = d;
    }

    @Override
    public final void a(jd1 params, cd1 response, gz0 adapter) throws od1 {
        try {
            ((gv) adapter.b).H3(response.Z);
            // When d.r is below the configured integer tj.p1, f1 is used; otherwise m4 is called
            // with the extra i argument, and a RemoteException from any call is rethrown as od1.
            if (this.d.r < ((Integer) m3.r_2.d.c.a(tj.p1)).intValue()) {
                ((gv) adapter.b).f1(response.U, response.v.toString(), ((nd1) params.a.q).d, new l4.b_2<>(this.a), new k11(this, adapter), (rt) adapter.c);
            } else {
                ((gv) adapter.b).m4(response.U, response.v.toString(), ((nd1) params.a.q).d, new l4.b_2<>(this.a), new k11(this, adapter), (rt) adapter.c, ((nd1) params.a.q).i);
            }
        } catch (RemoteException e) {
            throw new od1(e);
        }
    }

    @Override
    public final Object b(jd1 params, cd1 response, gz0 adapter) throws a21 {
        // Both checks compare strings, so g must hold "6" and also the string form of
        // nativeListener.e(); failing the first check gives a21 code 2, and failing the second
        // gives code 1.
        if (((nd1) params.a.q).g.contains(Integer.toString(6))) {
            wm0 nativeListener = wm0.k(this.c);
            if (((nd1) params.a.q).g.contains(Integer.toString(nativeListener.e()))) {
                p90 loader = this.b.d(new ne0(params, response, adapter.a), new h5_2(6, nativeListener), new eo0(null, null, this.c));
                ((m01) adapter.c).q4(loader.B());
                return loader.y();
            }
            throw new a21(1, "No corresponding native ad listener");
        }
        throw new a21(2, "Unified must be used for RTB.");
    }
}
