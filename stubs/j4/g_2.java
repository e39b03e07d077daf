// Stand-in for the GMS measurement consent settings (play-services-measurement internal, not
// served): f(type) tells whether the type is granted, b(...) parses stored settings.
package j4;

public class g_2 {
    public boolean f(f_2 type) {
        return false;
    }

    public static g_2 b(Object settings) {
        return new g_2();
    }
}
