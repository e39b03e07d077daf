/*
 * Handles a dialog button press by launching ToggleSwitchPreferenceCoroutine in the fragment's
 * view model scope on the main dispatcher. The coroutine gets the fragment, preference key and
 * enabled flag captured at construction. Neither the dialog nor the button index is read, so every
 * button wired to this listener starts the same coroutine.
 */
package app.tasks;

import android.content.DialogInterface;

import kotlinx.coroutines.BuildersKt;

import com.fentario.ilias.fragments.home.ServicesFragment;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

public final class PreferenceClickListener implements DialogInterface.OnClickListener {
    public final ServicesFragment fragment;
    public final String preferenceKey;
    public final boolean enabled;

    public PreferenceClickListener(ServicesFragment fragment, String preferenceKey, boolean enabled) {
        super();
        this.fragment = fragment;
        this.preferenceKey = preferenceKey;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(DialogInterface dialog, int n) {
        ServicesFragment f = this.fragment;
        String s = this.preferenceKey;
        boolean b = this.enabled;
        BuildersKt.launch(ViewModelKt.getViewModelScope(f.getViewModel()), MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new ToggleSwitchPreferenceCoroutine(f, s, b, null));
    }
}
