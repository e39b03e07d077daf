// Stand-in for Play Core asset-pack extraction internals (outside internal, not served).
package extraction;

public class StreamTask extends ExtractionTask {
}
