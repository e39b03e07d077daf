/*
 * Closeable data source of known length that can open a stream from a start offset over a given
 * length.
 */
package playcore;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class SeekableInputSource implements Closeable {
    public abstract long length();

    public abstract InputStream openStream(long j, long j2) throws IOException;
}
