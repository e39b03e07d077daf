// Stand-in for Play Core asset-pack extraction internals (outside internal, not served).
package extraction;

public interface IdentifiedReport {
    void markFailed(int index);
}
