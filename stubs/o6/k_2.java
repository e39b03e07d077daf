// Stand-in for an outside executor-provider interface (Firebase/datatransport internal, not served).
package o6;

public interface k_2 {
    Object a();
}
