package app.login;

import android.content.DialogInterface;

import builders.BuildersKt;
import com.fentario.ilias.fragments.LoginFragment;
import common.Intrinsics;
import config.BuildConfig;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import lifecycle.DBUtil;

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
                Intrinsics.checkNotNullParameter("this$0", loginFragment);
                // The activity is checked first because requireActivity throws on a detached
                // fragment; then the button does nothing.
                if (loginFragment.getActivity() != null) {
                    loginFragment.requireActivity().finish();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter("this$0", loginFragment);
                // This sets a process-wide static flag, and it stays true after the dialog closes.
                BuildConfig.debugMode = true;
                CoroutineScope scope = DBUtil.getViewModelScope(loginFragment.getViewModel());
                kotlinx.coroutines.scheduling.d_2 defaultScheduler = Dispatchers.Default;
                // launch returns at once, so the step reset and the dismissal below run without
                // waiting for ShowLoginFormCoroutine.
                BuildersKt.launch(scope, kotlinx.coroutines.internal.l_2.a, new ShowLoginFormCoroutine(loginFragment, null), 2);
                loginFragment.getViewModel().step.setValue(Integer.valueOf(0));
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
