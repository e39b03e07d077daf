/*
 * Holds the pro screen's views as public final fields, filled once by the constructor from views
 * located by its caller; nothing here inflates, finds or checks them.
 */
package app.database.dao;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/** View binding of fragment_buy_pro (the pro screen), written by hand: this build generates no bindings. */
public final class LayoutBinding {
    public final ConstraintLayout root;
    public final RecyclerView features;
    public final TextView mainTitle;
    public final LinearLayout mainTitleContainer;
    public final LinearLayout buttonContainer;
    public final MaterialButton buyButton;

    /**
     * Arguments are stored in order with no null checks, so a missing view shows up only when a
     * caller uses its field.
     */
    public LayoutBinding(ConstraintLayout root, RecyclerView features, TextView mainTitle, LinearLayout mainTitleContainer,
                         LinearLayout buttonContainer, MaterialButton buyButton) {
        this.root = root;
        this.features = features;
        this.mainTitle = mainTitle;
        this.mainTitleContainer = mainTitleContainer;
        this.buttonContainer = buttonContainer;
        this.buyButton = buyButton;
    }
}
