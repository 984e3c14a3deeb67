// Stand-in for Play Billing's holder of the shared empty list (renamed b_2).
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class b_2 {
    public static final List t = x3_2.q;
}
