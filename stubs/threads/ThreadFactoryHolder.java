// Stand-in for an outside shared thread factory (Firebase, not served).
package threads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryHolder {
    public static final ThreadFactory FACTORY = Executors.defaultThreadFactory();
}
