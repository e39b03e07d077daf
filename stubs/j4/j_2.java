// Stand-in for the GMS measurement local store (play-services-measurement internal, not served):
// R(key) reads a stored value.
package j4;

public class j_2 {
    public Object R(String key) {
        return null;
    }
}
