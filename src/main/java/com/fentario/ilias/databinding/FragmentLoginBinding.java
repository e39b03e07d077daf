/*
 * Holds the login screen's views under a ScrollView root: the username and password fields, the
 * login, autologin, debug login, choose-account and info buttons, a progress bar and three button
 * rows. inflate builds the layout and the binding together. The private constructor then finds
 * each view by id once, and getRoot returns the root for the caller to use as the screen's view.
 */
package com.fentario.ilias.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.fentario.ilias.R;

/** View binding of fragment_login, written by hand (this build generates none). */
public final class FragmentLoginBinding {
    private final ScrollView rootView;
    public final EditText fragmentLoginUsername;
    public final EditText fragmentLoginPassword;
    public final Button fragmentLoginLoginButton;
    public final Button fragmentLoginAutologinButton;
    public final Button fragmentLoginLoginDebugButton;
    public final Button fragmentLoginChooseAccountButton;
    public final Button fragmentLoginInfoButton;
    public final ProgressBar fragmentLoginProgressBar;
    public final LinearLayout fragmentLoginDebugButtons;
    public final LinearLayout fragmentLoginButtons;
    public final LinearLayout fragmentLoginButtons2;

    /**
     * Lookups happen once, when the binding is built. A missing id leaves its field null rather
     * than failing at this point.
     */
    private FragmentLoginBinding(ScrollView rootView) {
        this.rootView = rootView;
        fragmentLoginUsername = rootView.findViewById(R.id.fragment_login_username);
        fragmentLoginPassword = rootView.findViewById(R.id.fragment_login_password);
        fragmentLoginLoginButton = rootView.findViewById(R.id.fragment_login_login_button);
        fragmentLoginAutologinButton = rootView.findViewById(R.id.fragment_login_autologin_button);
        fragmentLoginLoginDebugButton = rootView.findViewById(R.id.fragment_login_login_debug_button);
        fragmentLoginChooseAccountButton = rootView.findViewById(R.id.fragment_login_choose_account_button);
        fragmentLoginInfoButton = rootView.findViewById(R.id.fragment_login_info_button);
        fragmentLoginProgressBar = rootView.findViewById(R.id.fragment_login_progress_bar);
        fragmentLoginDebugButtons = rootView.findViewById(R.id.fragment_login_debug_buttons);
        fragmentLoginButtons = rootView.findViewById(R.id.fragment_login_buttons);
        fragmentLoginButtons2 = rootView.findViewById(R.id.fragment_login_buttons_2);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false returns the layout's own root, which the ScrollView cast
     * needs; with true, inflate would return parent instead. The parent still supplies the root's
     * layout parameters. When attachToParent is true, parent must not be null, because addView is
     * then called on it.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentLoginBinding((ScrollView) root);
    }
}
