/*
 * Opens a SqlDatabase for writing and turns write-ahead logging on or off; it is closable.
 */
package app.database;

import java.io.Closeable;

public interface OpenHelper extends Closeable {
    SqlDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
