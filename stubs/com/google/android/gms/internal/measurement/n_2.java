// Stand-in for the value type of the GMS measurement script interpreter (play-services-measurement
// internal, not served); a is its undefined value.
package com.google.android.gms.internal.measurement;

public class n_2 {
    public static final n_2 a = new n_2();
}
