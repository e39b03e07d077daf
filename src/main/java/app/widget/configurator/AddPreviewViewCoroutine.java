/*
 * Adds the fragment's current preview view to the preview container on the main thread and
 * animates the change. WidgetObserverLambda launches it with Dispatchers.Main after it inflates a
 * new preview. invoke builds a fresh copy through create and runs its body in a single step.
 */
package app.widget.configurator;

import android.transition.TransitionManager;
import android.widget.LinearLayout;

import com.fentario.ilias.fragments.widget_configurator.HomeFragment;

import com.fentario.ilias.databinding.FragmentWidgetConfiguratorHomeBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class AddPreviewViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public AddPreviewViewCoroutine(HomeFragment f, Continuation completion) {
        super(2, completion);
        this.fragment = f;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AddPreviewViewCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        final AddPreviewViewCoroutine coroutine = (AddPreviewViewCoroutine) create((CoroutineScope) scope, (Continuation) value);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the resumed value carries a failure, so the body runs only after a
        // successful start.
        ResultKt.throwOnFailure(value);

        final FragmentWidgetConfiguratorHomeBinding binding = fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        // The delayed transition has to start before addView so that the container animates the
        // new child. The binding is read again below, and each checkNotNull throws if the view has
        // already been destroyed.
        TransitionManager.beginDelayedTransition((LinearLayout) binding.fragmentWidgetConfiguratorHomePreviewContainer);
        final FragmentWidgetConfiguratorHomeBinding currentBinding = fragment.getBinding();
        Intrinsics.checkNotNull(currentBinding);
        ((LinearLayout) currentBinding.fragmentWidgetConfiguratorHomePreviewContainer).addView(fragment.previewView);
        return Unit.INSTANCE;
    }
}
