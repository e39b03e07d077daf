// Stand-in for the GMS measurement script interpreter's statement block (play-services-measurement
// internal, not served): w() iterates the statement indexes, u(i) returns statement i.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Iterator;

public class d_2 extends n_2 {
    public Iterator<Integer> w() {
        return Collections.emptyIterator();
    }

    public n_2 u(int index) {
        return n_2.a;
    }
}
