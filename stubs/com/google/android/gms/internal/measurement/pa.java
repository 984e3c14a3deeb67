// Stand-in for a Play services measurement flag holder (renamed pa): q is the shared supplier, a_6() its
// flags. No server flags arrive here, so each flag keeps its default, off.
package com.google.android.gms.internal.measurement;

import u4.x1;

public final class pa implements x1 {
    public static final pa q = new pa();
    private final Flags flags = new Flags();

    @Override
    public Flags a_6() {
        return flags;
    }

    public static final class Flags {
        public boolean d, g0, q;

        public boolean d() {
            return d;
        }

        public boolean g0() {
            return g0;
        }

        public boolean q() {
            return q;
        }
    }
}
