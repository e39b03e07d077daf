package app.splash;

import android.view.View;
import android.widget.ProgressBar;

import c9.p_2;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.others.SplashFragment;

/**
 * Coroutine body that shows or hides the splash progress bar on the fragment's view.
 */
public final class ShowProgressContinuation extends w8.h_2 implements p_2 {
    public final SplashFragment fragment;
    public final boolean visible;

    public ShowProgressContinuation(SplashFragment splashFragment, boolean z, u8.e_2 continuation) {
        super(continuation);
        this.fragment = splashFragment;
        this.visible = z;
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        ShowProgressContinuation showProgress = (ShowProgressContinuation) a(obj, (u8.e_2) continuation);
        r8.i_2 unit = r8.i_2.a;
        showProgress.j(unit);
        return unit;
    }

    @Override
    public final u8.e_2 a(Object obj, u8.e_2 continuation) {
        // visible is copied into the new instance so every run applies the same state.
        return new ShowProgressContinuation(this.fragment, this.visible, continuation);
    }

    @Override
    public final Object j(Object obj) {
        v8.a_2 coroutineSingletons = v8.a_2.COROUTINE_SUSPENDED;
        c6.m_2.W(obj);
        // When P is null or has no progress bar, the call changes nothing.
        View view = this.fragment.P;
        View progressBar = view != null ? (ProgressBar) view.findViewById(R.id.fragment_splash_progress) : null;
        if (progressBar != null) {
            // Hiding uses INVISIBLE (4), not GONE (8), so the bar keeps its space in the layout.
            progressBar.setVisibility(this.visible ? 0 : 4);
        }
        return r8.i_2.a;
    }
}
