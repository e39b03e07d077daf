/*
 * Builds a coroutine dispatcher over the main looper from an asynchronous Handler, whose messages
 * are not held back by synchronization barriers. On API 28 and later, createHandler reaches the
 * createAsync factory through reflection. Below that it uses the hidden constructor with an async
 * flag, and falls back to a plain Handler if that constructor is absent.
 */
package mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    /**
     * Any exception while creating the handler leaves the dispatcher null instead of failing the
     * object's initialization.
     */
    private val handler: HandlerDispatcher? = runCatching {
        createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @Suppress("PrivateApi", "DiscouragedPrivateApi")
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return android.os.Handler::class.java
                .getDeclaredMethod("createAsync", android.os.Looper::class.java)
                .invoke(null, looper) as android.os.Handler
        } else {
            try {
                val constructor = android.os.Handler::class.java.getDeclaredConstructor(
                    android.os.Looper::class.java,
                    android.os.Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                return android.os.Handler(looper)
            }

        }
    }
}
