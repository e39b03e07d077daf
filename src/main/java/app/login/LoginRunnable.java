/*
 * Runnable that carries one of several login screen updates, chosen by mode. Mode 0 moves from the
 * login destination to the home destination, and modes 1 and 2 clear the loading flag. Mode 3
 * marks the screen disconnected, and any other value marks it connected. Each instance holds the
 * fragment it updates.
 */
package app.login;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.LoginFragment;
import kotlin.jvm.internal.Intrinsics;

// UI updates of the login screen posted from other threads, selected by mode.
public final class LoginRunnable implements Runnable {

    public final int mode;
    public final LoginFragment fragment;

    public LoginRunnable(LoginFragment loginFragment, int mode) {
        this.mode = mode;
        this.fragment = loginFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        LoginFragment loginFragment = this.fragment;
        switch (mode) {
            case 0: {
                int defaultMode = LoginFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                NavController findNavController = NavHostFragment.findNavController(loginFragment);
                if (loginFragment.isFragmentReady()) {
                    NavBackStackEntry currentBackStackEntry = findNavController.getCurrentBackStackEntry();
                    // Navigation happens only while the current back stack entry is the login
                    // destination, because the action is defined from there. Otherwise a second
                    // run, or one after the user has left, would navigate twice or find no
                    // matching action.
                    if ((currentBackStackEntry != null && currentBackStackEntry.getDestination().getId() == R.id.nav_login_fragment ? 1 : 0) != 0) {
                        findNavController.navigate(R.id.action_nav_login_fragment_to_nav_home_fragment, null, null);
                    }
                }
                return;
            }
            case 1:
                loginFragment.getViewModel().loading.setValue(false);
                return;
            case 2:
                loginFragment.getViewModel().loading.setValue(false);
                return;
            case 3: {
                int state = NetworkStateCallback.STATE_DEFAULT;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Connectivity and loading are separate view model flags, so a disconnect here
                // leaves loading untouched.
                loginFragment.getViewModel().connected.setValue(false);
                return;
            }
            default: {
                int state = NetworkStateCallback.STATE_DEFAULT;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.getViewModel().connected.setValue(true);
                return;
            }
        }
    }
}
