// Stand-in for an outside index-mapping interface the merged CallBlockHelper implements (not served).
package identity;

public interface Identifiable {
    int mapIndex(int i);
}
