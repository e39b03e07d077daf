/*
 * Closeable whose close does nothing, offered through one shared static instance.
 */
package util2;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
    public static final NoOpCloseable instance = new NoOpCloseable();

    @Override
    public final void close() {
    }
}
