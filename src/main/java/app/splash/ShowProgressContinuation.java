/*
 * Coroutine body that shows or hides the splash fragment's progress bar. invoke creates a copy
 * with the same fragment and flag, bound to the given continuation, and runs it at once.
 * invokeSuspend completes without suspending and does nothing when the fragment has no view or the
 * bar cannot be found.
 */
package app.splash;

import android.view.View;
import android.widget.ProgressBar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.others.SplashFragment;

public final class ShowProgressContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashFragment fragment;
    public final boolean visible;

    public ShowProgressContinuation(SplashFragment splashFragment, boolean z, Continuation continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
        this.visible = z;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is dropped by create; only the fragment and visible flag carry over.
        ShowProgressContinuation showProgress = (ShowProgressContinuation) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showProgress.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowProgressContinuation(this.fragment, this.visible, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // getView returns null before the fragment's view is created or after it is destroyed, and
        // the visibility change is then skipped.
        View view = this.fragment.getView();
        View progressBar = view != null ? (ProgressBar) view.findViewById(R.id.fragment_splash_progress) : null;
        if (progressBar != null) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden bar still keeps its space in
            // the layout.
            progressBar.setVisibility(this.visible ? 0 : 4);
        }
        return Unit.INSTANCE;
    }
}
