package com.fentario.ilias.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Empty-state view of the voicemail list: the text the layout gives it, centred. */
public class ViewNoElements extends AppCompatTextView {
    public ViewNoElements(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
