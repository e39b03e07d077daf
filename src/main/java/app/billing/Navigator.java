package app.billing;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.fentario.ilias.R;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import login.AccountItemClickListener;
import login.ActionClickListener;
import login.LoadCredentialsCoroutine;
import login.TouchListener;

/** Ways out of a screen: to the login screen, and the saved-accounts chooser that ends at home. */
public final class Navigator {
    public static final String TAG = "Navigator";
    public static final int counter = 0;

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

    /**
     * Shows the saved-accounts chooser over the fragment: a chosen account is logged in and home
     * opens from the destination currentFragmentId (the caller's own screen); "add account" opens
     * the login screen. A fragment that is not added only logs.
     */
    public static void navigate(Fragment fragment, int currentFragmentId) {
        if (fragment == null || !fragment.isAdded()) {
            Log.e(TAG, "showSwitchLoginFragmentPopup: fragment is not added!");
            return;
        }
        FragmentActivity activity = fragment.requireActivity();
        View popupView = activity.getLayoutInflater().inflate(R.layout.fragment_switch_login, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        Ref.ObjectRef credentials = new Ref.ObjectRef();
        ListView accounts = popupView.findViewById(R.id.fragment_switch_login_listview);
        accounts.setOnItemClickListener(new AccountItemClickListener(credentials, activity, fragment, popupWindow, currentFragmentId));
        popupView.findViewById(R.id.fragment_switch_login_add_account_button)
                .setOnClickListener(new ActionClickListener(popupWindow, 0, activity));
        popupView.setOnTouchListener(new TouchListener(popupWindow, 0));
        popupWindow.showAtLocation(fragment.requireView(), Gravity.CENTER, 0, 0);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new LoadCredentialsCoroutine(credentials, activity, scope, popupView, null));
    }
}
