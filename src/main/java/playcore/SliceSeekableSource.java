/*
 * Exposes a window of another source and clamps every offset into the range 0 to source.length().
 * start and end are clamped once in the constructor. For a 100-byte source sliced at 90 with
 * length 20, end becomes 100 and length() is 10.
 */
package playcore;

import java.io.IOException;
import java.io.InputStream;

import parser.ChunkedSource;

public final class SliceSeekableSource extends SeekableInputSource {
    public final SeekableInputSource source;

    public final long start;

    public final long end;

    public SliceSeekableSource(ChunkedSource seekable, long j, long j2) {
        this.source = seekable;
        this.start = clampOffset(j);
        this.end = clampOffset(this.start + j2);
    }

    public final long clampOffset(long j) {
        if (j < 0) {
            return 0L;
        }
        return j > this.source.length() ? this.source.length() : j;
    }

    @Override
    public final long length() {
        return this.end - this.start;
    }

    @Override
    public final InputStream openStream(long j, long j2) throws IOException {
        long clampOffset = clampOffset(this.start + j);
        // The length is recomputed from the clamped ends. With start 90, j 5 and j2 20, the offset
        // is 95, the end clamps to 100, and the length is 5.
        long clampOffset2 = clampOffset(j2 + clampOffset) - clampOffset;
        return this.source.openStream(clampOffset, clampOffset2);
    }

    @Override
    public final void close() {
    }
}
