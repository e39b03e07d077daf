// Stand-in for an outside ThreadFactory singleton (Firebase/datatransport internal, not served).
package u5;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class j1_2 {
    public static final ThreadFactory a = Executors.defaultThreadFactory();
}
