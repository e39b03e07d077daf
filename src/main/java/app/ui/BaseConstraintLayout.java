/*
 * Abstract ConstraintLayout base that also implements WindowInsetsOwner. It adds only a
 * constructor forwarding context and attributes, plus a zero DEFAULT_FLAGS constant.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import windowinsets.WindowInsetsOwner;

public abstract class BaseConstraintLayout extends ConstraintLayout implements WindowInsetsOwner {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Passes the context and attributes on to ConstraintLayout.
     */
    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
