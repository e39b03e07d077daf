package app.login;

import android.util.Log;
import android.view.View;

import app.background.MainActivity;
import app.billing.PrirevexRepository;
import app.billing.NavigationTags;
import app.tasks.MultiFactory2;
import builders.BuildersKt;
import com.fentario.ilias.R;
import com.fentario.ilias.fragments.LoginFragment;
import common.Intrinsics;
import common.WidgetUtils;
import coroutines.Dispatchers;
import lifecycle.DBUtil;
import navigationui.Navigation;

// One listener class serves several buttons of the login screen, selected by mode.
public final class LoginClickListener implements View.OnClickListener {

    /**
     * 0 and 2 start a background login, 1 opens the autologin dialog, 3 navigates to the login
     * destination, and any other value opens settings.
     */
    public final int mode;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int mode) {
        this.mode = mode;
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String tag;
        int mode = this.mode;
        LoginFragment loginFragment = this.fragment;
        switch (mode) {
            case 0: {
                int defaultMode = LoginFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter("this$0", loginFragment);
                // requireContext throws on a detached fragment, so the readiness check must come
                // first; when it fails, the click does nothing.
                if (loginFragment.isFragmentReady()) {
                    // Loading is raised on the click thread before the work moves to
                    // Dispatchers.IO, so the screen shows progress at once.
                    loginFragment.getViewModel().loading.setValue(true);
                    String repositoryTag = PrirevexRepository.TAG;
                    PrirevexRepository cacheInstance = MultiFactory2.getCacheInstance(loginFragment.requireContext());
                    BuildersKt.launch(DBUtil.getViewModelScope(loginFragment.getViewModel()), Dispatchers.IO, new LoginCoroutine(cacheInstance, loginFragment, null), 2);
                }
                return;
            }
            case 1: {
                int defaultMode = LoginFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter("this$0", loginFragment);
                loginFragment.showAutologinDialog();
                return;
            }
            case 2: {
                int defaultMode = LoginFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter("this$0", loginFragment);
                if (loginFragment.isFragmentReady()) {
                    loginFragment.getViewModel().loading.setValue(true);
                    String repositoryTag = PrirevexRepository.TAG;
                    PrirevexRepository cacheInstance2 = MultiFactory2.getCacheInstance(loginFragment.requireContext());
                    // Same flow as mode 0, but it goes through LoginResultHandler and passes false
                    // as its flag.
                    BuildersKt.launch(DBUtil.getViewModelScope(loginFragment.getViewModel()), Dispatchers.IO, new LoginResultHandler(cacheInstance2, loginFragment, false, null), 2);
                }
                return;
            }
            case 3: {
                int defaultMode = LoginFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter("this$0", loginFragment);
                int widgetMode = WidgetUtils.DEFAULT_MODE;
                WidgetUtils.navigate(loginFragment, R.id.nav_login_fragment);
                return;
            }
            default: {
                int defaultMode = LoginFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter("this$0", loginFragment);
                tag = NavigationTags.TAG;
                // requireActivity throws when the fragment is not added, so this branch only logs
                // in that case. The cast requires the host activity to be MainActivity.
                if (loginFragment.isAdded()) {
                    Navigation.findNavController((MainActivity) loginFragment.requireActivity()).navigate(R.id.action_nav_login_fragment_to_nav_setting_fragment, null, null);
                } else {
                    Log.e(NavigationTags.TAG, "goTo: both fragment and activity are null!");
                }
                return;
            }
        }
    }
}
