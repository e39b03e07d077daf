// Stand-in for the private inset state of Material's BottomSheetBehavior that its window-insets
// listener writes (insetTop w, insetBottom v, gestureInsetBottom m, the padding/margin switches
// o p q s t u) and its peek-height update H().
package app.background;

public class SheetInsetState {
    public int w;
    public int v;
    public int m;
    public boolean o, p, q, s, t, u;

    public void H() {
    }
}
