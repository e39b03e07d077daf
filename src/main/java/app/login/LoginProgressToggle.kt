/*
 * Toggles the login progress bar inside a delayed transition on the root view: passing
 * View.VISIBLE hides the bar (GONE), and any other value, such as View.GONE, shows it.
 */
package app.login

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import com.fentario.ilias.fragments.LoginFragment

class LoginProgressToggle(
    private val fragment: LoginFragment,
    private val visibility: Int
) {
    operator fun invoke() {
        val rootView = fragment.requireView().rootView
        // Apply transition
        TransitionManager.beginDelayedTransition(rootView as ViewGroup)
        // Update visibility
        fragment.binding!!.fragmentLoginProgressBar.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
