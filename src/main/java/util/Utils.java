package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** Process-wide helpers: a coroutine scope that outlives receivers, and connectivity checks. */
public final class Utils {
    private static final CoroutineScope applicationScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    private Utils() {
    }

    public static CoroutineScope getApplicationScope() {
        return applicationScope;
    }

    private static NetworkCapabilities activeCapabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        return network == null ? null : manager.getNetworkCapabilities(network);
    }

    /** The active network is the mobile (cellular) one. */
    public static boolean isCellularConnected(Context context) {
        NetworkCapabilities capabilities = activeCapabilities(context);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /** Some network is active. */
    public static boolean isNetworkAvailable(Context context) {
        return activeCapabilities(context) != null;
    }

    /** The active network reaches the internet. */
    public static boolean isOnline(Context context) {
        NetworkCapabilities capabilities = activeCapabilities(context);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Auto-login works over the carrier's mobile data only. */
    public static boolean shouldAutologin(Context context) {
        return isCellularConnected(context);
    }
}
