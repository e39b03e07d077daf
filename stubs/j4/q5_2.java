// Stand-in for the GMS measurement service core (play-services-measurement internal, not served):
// the members the measurement roles of QueryTask call.
package j4;

public abstract class q5_2 {
    public j_2 l;

    public static void H(Object component) {
    }

    public abstract void d();

    public abstract g_2 K(String appId);

    public abstract z2_2 f();

    public abstract AppRecord I(w5_2 appInfo);

    /** The stored record of one app; E() is its app instance id. */
    public abstract static class AppRecord {
        public abstract String E();
    }
}
