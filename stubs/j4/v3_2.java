// Stand-in for the GMS measurement service (play-services-measurement internal, not served): r is
// its log holder, k(...) checks that a component was initialised.
package j4;

public final class v3_2 {
    public final z2_2 r = new z2_2();

    public static void k(Object component) {
    }
}
