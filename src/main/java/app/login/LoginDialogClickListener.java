/*
 * Click listener for two dialog buttons of the login screen. Mode 0 closes the host activity. Any
 * other mode turns on the global debug flag, launches the coroutine that shows the login form on
 * the main dispatcher, resets the step to 0 and closes the dialog.
 */
package app.login;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.fentario.ilias.BuildConfig;
import com.fentario.ilias.fragments.LoginFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Dialog buttons of the login screen: close the app (mode 0) or show the login form.
public final class LoginDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final LoginFragment fragment;

    public LoginDialogClickListener(LoginFragment loginFragment, int mode) {
        this.mode = mode;
        this.fragment = loginFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        LoginFragment loginFragment = this.fragment;
        switch (mode) {
            case 0: {
                int defaultMode = LoginFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // The getActivity check keeps requireActivity from throwing once the fragment is
                // detached; in that case the click does nothing.
                if (loginFragment.getActivity() != null) {
                    loginFragment.requireActivity().finish();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                BuildConfig.debugMode = true;
                CoroutineScope scope = ViewModelKt.getViewModelScope(loginFragment.getViewModel());
                CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                // Launching on Dispatchers.Main posts the coroutine instead of running it inline,
                // so the step reset and dismiss below take effect before the login form code runs.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowLoginFormCoroutine(loginFragment, null));
                loginFragment.getViewModel().step.setValue(Integer.valueOf(0));
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
