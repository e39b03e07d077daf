// Stand-in for Play Core's asset-pack chunked byte source (outside internal, not served).
package parser;

import playcore.SeekableInputSource;

public abstract class ChunkedSource extends SeekableInputSource {
}
