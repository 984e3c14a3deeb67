/*
 * Builds one of five kinds of object from three vb2 providers, and the constructor's kind decides
 * which. Each call to b() reads the providers again and constructs a new result.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class o00 implements mb2 {
    public final int a;
    public final vb2 b;
    public final vb2 c;
    public final vb2 d;

    public o00(vb2 first, vb2 second, vb2 third, int kind) {
        a = kind;
        b = first;
        c = second;
        d = third;
    }

    @Override
    public final Object b() {
        int kind = this.a;
        vb2 first = this.b;
        vb2 third = this.d;
        vb2 second = this.c;
        // The casts fix the provider types for each kind, so a provider of another type makes b()
        // throw ClassCastException; all kinds other than 0 to 3 fall to the default branch.
        switch (kind) {
            case 0: {
                j4.a_2 firstValue = (j4.a_2) first.b();
                o3.d1_2 secondValue = (o3.d1_2) second.b();
                a10 thirdValue = (a10) third.b();
                return new n00(firstValue, secondValue, thirdValue);
            }
            case 1: {
                boolean enabled = ((md0) first).b();
                Object primary = ((t11) second).b();
                z21 fallback = ((a31) third).b();
                // Returns primary when enabled is true and fallback otherwise.
                return true != enabled ? fallback : primary;
            }
            case 2: {
                Context context = (Context) first.b();
                Set set = ((tb2) second).b();
                cd1 response = ((oe0) third).a();
                return new ik0(context, set, response);
            }
            case 3: {
                cs0 firstValue = (cs0) first.b();
                Set set = ((tb2) second).b();
                j4.a_2 thirdValue = (j4.a_2) third.b();
                return new is0(firstValue, set, thirdValue);
            }
            default: {
                // The default branch ignores first and uses the static a30.a, passed to pt1.n
                // before use; the set is read through the a field of third, cast to uf1.
                z20 source = a30.a;
                pt1.n(source);
                ScheduledExecutorService service = (ScheduledExecutorService) second.b();
                Set set = ((tb2) ((uf1) third).a).b();
                rf1 wrapped = new rf1(set);
                return new sf1(source, service, wrapped);
            }
        }
    }
}
