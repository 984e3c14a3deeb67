// Stand-in for Play Billing's immutable list (renamed x3_2).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class x3_2 extends AbstractList {
    public static final v3_2 q = new v3_2();
    private final List items;

    x3_2(Collection items) {
        this.items = new ArrayList(items);
    }

    public static x3_2 u(Collection items) {
        return new x3_2(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
