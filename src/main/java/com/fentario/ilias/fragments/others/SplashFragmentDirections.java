/*
 * Builds the navigation action from the splash destination to the home destination, carrying an
 * optional deep link string. actionSplashFragmentToMainFragment returns a fresh action, and
 * setDeepLinkToDirect fills it in within a chained call. The navigation controller then reads the
 * action id and the arguments from it.
 */
package com.fentario.ilias.fragments.others;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.fentario.ilias.R;

/** Safe-Args directions of the splash destination, written by hand since this build does not generate them. */
public class SplashFragmentDirections {
    private SplashFragmentDirections() {
    }

    @NonNull
    public static ActionSplashFragmentToMainFragment actionSplashFragmentToMainFragment() {
        return new ActionSplashFragmentToMainFragment();
    }

    public static class ActionSplashFragmentToMainFragment implements NavDirections {
        @Nullable
        private String deepLinkToDirect;

        @NonNull
        public ActionSplashFragmentToMainFragment setDeepLinkToDirect(@Nullable String deepLinkToDirect) {
            this.deepLinkToDirect = deepLinkToDirect;
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_nav_splash_fragment_to_nav_home_fragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle arguments = new Bundle();
            // The key is always written, even for a null value. The destination therefore sees
            // deepLinkToDirect as present but null, never as absent.
            arguments.putString("deepLinkToDirect", deepLinkToDirect);
            return arguments;
        }
    }
}
