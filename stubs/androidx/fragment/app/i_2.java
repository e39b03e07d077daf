// Stand-in for fragment's DefaultSpecialEffectsController.TransitionInfo (package-private there):
// completes the special effect of its operation.
package androidx.fragment.app;

public class i_2 {
    public void b() {
    }
}
