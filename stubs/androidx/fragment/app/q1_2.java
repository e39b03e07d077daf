// Stand-in for fragment's SpecialEffectsController.Operation (package-private there).
package androidx.fragment.app;

public class q1_2 {
}
