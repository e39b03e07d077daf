// Stand-in for Firebase components' OptionalProvider (not served): its pending handler (a), its
// delegate (b) and the not-provided marker (d).
package w6;

import r7.a_2;
import r7.c_2;

public class o_2 {
    public static final c_2 d = () -> null;
    public a_2 a;
    public c_2 b = d;
}
