/*
 * Binds the widget configurator's home layout: a LinearLayout root and the container in it that
 * holds the widget preview. inflate builds the layout and passes its root to bind, which finds the
 * container and creates the binding. Both entry points therefore end in the same lookup.
 */
package com.fentario.ilias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentario.ilias.R;

/** View binding of fragment_widget_configurator_home, written by hand (this build generates none). */
public final class FragmentWidgetConfiguratorHomeBinding {
    private final LinearLayout rootView;
    public final LinearLayout fragmentWidgetConfiguratorHomePreviewContainer;

    private FragmentWidgetConfiguratorHomeBinding(LinearLayout rootView, LinearLayout previewContainer) {
        this.rootView = rootView;
        this.fragmentWidgetConfiguratorHomePreviewContainer = previewContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWidgetConfiguratorHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent. Attaching
        // happens afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_widget_configurator_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWidgetConfiguratorHomeBinding bind(View rootView) {
        return new FragmentWidgetConfiguratorHomeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.fragment_widget_configurator_home_preview_container));
    }
}
