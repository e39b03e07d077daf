// Stand-in for the tint state of Material's MaterialCheckBox (private there): its tint list and
// current drawable state.
package view;

import android.content.res.ColorStateList;

public class TintedView extends android.view.View {
    public ColorStateList tintList;
    public int[] currentState;

    public TintedView(android.content.Context context) {
        super(context);
    }
}
