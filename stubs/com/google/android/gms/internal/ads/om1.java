// Stand-in for Guava's Predicates.and in Google Mobile Ads (renamed om1): true when every component holds.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class om1 implements nm1 {
    public final List<nm1> components;

    public om1(List<nm1> components) {
        this.components = components;
    }

    @Override
    public boolean a(Object input) {
        for (nm1 predicate : components) {
            if (!predicate.a(input)) {
                return false;
            }
        }
        return true;
    }
}
