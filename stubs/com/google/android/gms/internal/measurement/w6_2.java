// Stand-in for play-services-measurement phenotype flags (not served): a Long flag, 0 by default.
package com.google.android.gms.internal.measurement;

public final class w6_2 {
    public static final w6_2 n = new w6_2();

    public Object b() {
        return 0L;
    }
}
