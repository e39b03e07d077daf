// Stand-in for Play Core asset-pack extraction internals (outside internal, not served).
package extraction;

public class ExtractorSession {
    public ExtractorGate gate;
    public Extractor extractor;

    public void start() {
    }
}
