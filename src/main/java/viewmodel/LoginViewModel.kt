package viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.ApiResult
import app.billing.loginAuto
import app.tasks.MultiFactory2
import app.util.WidgetUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** State of the login screen: the form, loading, network, failed-login count and the auto-login result. */
class LoginViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val autologinAvailable = MutableLiveData<Boolean>()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val username = MutableLiveData<String>()
    @JvmField val password = MutableLiveData<String>()
    @JvmField val networkCallback = MutableLiveData<ConnectivityManager.NetworkCallback?>()
    @JvmField val connected = MutableLiveData<Boolean>()
    @JvmField val step = MutableLiveData<Int>()
    @JvmField val failedLoginCount = MutableLiveData<Int>()
    /** The last auto-login's result, until the login screen has acted on it. */
    @JvmField val loginResult = MutableLiveData<ApiResult?>()

    /** Blocking: run off the main thread. */
    fun countSavedCredentials(): Int = WidgetUtils.loadCredentials(getApplication()).size

    /** Logs in through the carrier's mobile network (no password); the result goes to [loginResult]. */
    fun autologin(context: Context) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            loginResult.postValue(MultiFactory2.getCacheInstance(context).loginAuto(context))
        }
    }
}
