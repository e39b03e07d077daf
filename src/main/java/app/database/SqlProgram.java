/*
 * Binds values to parameters by index; bindString and bindDouble take the value first, but
 * bindLong takes the index first.
 */
package app.database;

import java.io.Closeable;

public interface SqlProgram extends Closeable {
    void bindString(String value, int index);
    void bindDouble(double value, int index);

    void bindLong(int index, long value);

    void bindNull(int index);
}
