/*
 * One click listener serves several buttons of the login screen, chosen by mode. Modes 0 and 2
 * start background work with the cached repository. Mode 1 shows the auto-login dialog, mode 3
 * navigates to the login destination, and any other value opens settings. Background work is
 * launched in the ViewModel's scope on the IO dispatcher, so it is cancelled together with the
 * ViewModel rather than tied to the click.
 */
package app.login;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.Navigation;

import app.billing.Navigator;
import app.billing.PrirevexRepository;
import app.tasks.MultiFactory2;
import com.fentario.ilias.R;
import com.fentario.ilias.activities.MainActivity;
import com.fentario.ilias.fragments.LoginFragment;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// One listener class serves several buttons of the login screen, selected by mode.
public final class LoginClickListener implements View.OnClickListener {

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
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                if (loginFragment.isFragmentReady()) {
                    // Loading is switched on here, on the click thread, before the launch, so the
                    // flag is already set before any background step can run.
                    loginFragment.getViewModel().loading.setValue(true);
                    String repositoryTag = PrirevexRepository.TAG;
                    // The cached repository is fetched on the click thread and passed into the
                    // coroutine together with the fragment.
                    PrirevexRepository cacheInstance = MultiFactory2.getCacheInstance(loginFragment.requireContext());
                    BuildersKt.launch(ViewModelKt.getViewModelScope(loginFragment.getViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoginCoroutine(cacheInstance, loginFragment, null));
                }
                return;
            }
            case 1: {
                int defaultMode = LoginFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.showAutologinDialog();
                return;
            }
            case 2: {
                int defaultMode = LoginFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                if (loginFragment.isFragmentReady()) {
                    loginFragment.getViewModel().loading.setValue(true);
                    String repositoryTag = PrirevexRepository.TAG;
                    PrirevexRepository cacheInstance2 = MultiFactory2.getCacheInstance(loginFragment.requireContext());
                    // Same flow as mode 0, except that the launched block builds a new
                    // LoginResultHandler with false and runs it on the coroutine's continuation;
                    // the scope argument is not passed on.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(loginFragment.getViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> new LoginResultHandler(cacheInstance2, loginFragment, false).invoke((Continuation) c));
                }
                return;
            }
            case 3: {
                int defaultMode = LoginFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Navigator.navigate(loginFragment, R.id.nav_login_fragment);
                return;
            }
            default: {
                int defaultMode = LoginFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                tag = Navigator.TAG;
                // Navigation goes through the activity's NavController for the fragmentContainer
                // view, which requires the host to be a MainActivity. If the fragment is not
                // added, requireActivity would throw, so an error is logged instead.
                if (loginFragment.isAdded()) {
                    Navigation.findNavController((MainActivity) loginFragment.requireActivity(), R.id.fragmentContainer).navigate(R.id.action_nav_login_fragment_to_nav_setting_fragment, null, null);
                } else {
                    Log.e(Navigator.TAG, "goTo: both fragment and activity are null!");
                }
                return;
            }
        }
    }
}
