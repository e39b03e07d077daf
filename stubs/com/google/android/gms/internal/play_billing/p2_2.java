// Stand-in for the immutable list that Play Billing keeps internally (kept: BillingClient says why).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class p2_2 extends AbstractList {
    public static final n2_2 k = new n2_2();
    private final List items;

    p2_2(Collection items) {
        this.items = new ArrayList(items);
    }

    public static p2_2 s(Collection items) {
        return new p2_2(items);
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
