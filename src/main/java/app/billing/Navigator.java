package app.billing;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.fentario.ilias.R;

/** Ways out of a screen: to the login screen, and the saved-accounts chooser that ends at home. */
public final class Navigator {
    public static final String TAG = "Navigator";

    private Navigator() {
    }

    /**
     * Opens the login screen (the only screen left on the back stack), its id field filled with
     * presetUserId when not blank, through the fragment while it is added, else through the activity.
     * Java callers pass the Kotlin defaults mask: 2 = no activity, 4 = no user id.
     */
    public static void navigate(Fragment fragment, Activity activity, String presetUserId, int defaultsMask) {
        if ((defaultsMask & 2) != 0) activity = null;
        if ((defaultsMask & 4) != 0) presetUserId = null;
        Bundle args = null;
        if (presetUserId != null && !presetUserId.isBlank()) {
            args = new Bundle();
            args.putString("preset_userid", presetUserId);
        }
        NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build();
        if (fragment != null && fragment.isAdded()) {
            NavHostFragment.findNavController(fragment).navigate(R.id.nav_login_fragment, args, options);
        } else if (activity != null) {
            Navigation.findNavController(activity, R.id.fragmentContainer).navigate(R.id.nav_login_fragment, args, options);
        } else {
            Log.e(TAG, "goToLogin: both fragment and activity are null!");
        }
    }

    /** Opens a destination while the fragment is added; otherwise only logs. */
    public static void navigate(Fragment fragment, int destinationId) {
        if (fragment != null && fragment.isAdded()) {
            NavHostFragment.findNavController(fragment).navigate(destinationId);
        } else {
            Log.e(TAG, "goToHome: fragment is not added!");
        }
    }
}
