// Stand-in for Play Billing's empty immutable list (renamed v3_2).
package com.google.android.gms.internal.play_billing;

import java.util.Collections;

public final class v3_2 extends x3_2 {
    v3_2() {
        super(Collections.emptyList());
    }
}
