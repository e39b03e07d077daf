// Stand-in for Material's TabLayout.TabView content size (getContentWidth/Height are package-private there).
package p5;

import android.content.Context;
import android.widget.LinearLayout;

public class h_2 extends LinearLayout {
    public h_2(Context context) {
        super(context);
    }

    public int getContentWidth() {
        return getWidth();
    }

    public int getContentHeight() {
        return getHeight();
    }
}
