/*
 * Starts the splash sequence by switching the fragment into its loading state.
 */
package app.splash

import com.fentario.ilias.fragments.others.SplashFragment

internal suspend fun runSplashStart(fragment: SplashFragment) {
    fragment.setLoading(true)
}
