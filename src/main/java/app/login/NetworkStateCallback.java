/*
 * Forwards connectivity changes for the login fragment onto the fragment's handler. A network
 * becoming available posts LoginRunnable with kind 4, and a lost network posts it with kind 3. The
 * fragment's reaction therefore runs from the handler's queue, not inside the connectivity
 * callback.
 */
package app.login;

import android.net.ConnectivityManager;
import android.net.Network;

import com.fentario.ilias.fragments.LoginFragment;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
   public static final int STATE_DEFAULT = 0;
   public final LoginFragment fragment;

   public NetworkStateCallback(LoginFragment loginFragment) {
      super();
      this.fragment = loginFragment;
   }

   @Override
   public final void onAvailable(Network network) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
      super.onAvailable(network);
      final LoginFragment loginFragment = fragment;
      // Posting instead of calling directly defers the work until the handler's looper processes
      // it.
      loginFragment.handler.post(new LoginRunnable(loginFragment, 4));
   }

   @Override
   public final void onLost(Network network) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
      super.onLost(network);
      final LoginFragment loginFragment = fragment;
      loginFragment.handler.post(new LoginRunnable(loginFragment, 3));
   }
}
