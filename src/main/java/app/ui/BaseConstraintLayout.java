package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import windowinsets.WindowInsetsOwner;

/**
 * Layout base that also implements WindowInsetsOwner.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements WindowInsetsOwner {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Passes a null context and null attributes to ConstraintLayout.
     */
    protected BaseConstraintLayout() {
        super(null, null);
    }
}
