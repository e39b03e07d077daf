// Stand-in for a play-services-measurement phenotype flag holder (not served): its flag set.
package com.google.android.gms.internal.measurement;

public final class u6_2 {
    public static final u6_2 k = new u6_2();

    public Object b() {
        return w6_2.n;
    }
}
