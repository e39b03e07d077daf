// Stand-in for Firebase Performance's TransportManager (not served): its logger and syncLog.
package j8;

import d8.a_2;

public class f_2 {
    public static final a_2 A = new a_2();

    public void c(Object message, Object appState) {
    }
}
