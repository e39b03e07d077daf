// Stand-in for the GMS measurement script interpreter's control-flow value (break/return), a kind
// of its value type (play-services-measurement internal, not served).
package com.google.android.gms.internal.measurement;

public class f_2 extends n_2 {
}
