// Stand-in for appcompat's ToolbarActionBar (package-private there): its decor toolbar's menu view
// (k.a.j) and its window callback (l).
package app.background;

import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;

public class v0_2 {
    public Decor k;
    public Window.Callback l;

    public static class Decor {
        public Bar a;
    }

    public static class Bar {
        public ActionMenuView j;
    }
}
