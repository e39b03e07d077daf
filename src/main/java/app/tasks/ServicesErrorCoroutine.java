/*
 * Finishes a services request on the UI side. It clears the view model's loading flag and, when
 * the ApiResult reports failure, shows a short server-error toast. It extends ContinuationImpl,
 * and invoke passes its first argument to create uncast; create ignores that argument and copies
 * the fragment and result onto the new continuation. Nothing suspends, so invoke returns Unit
 * after one run.
 */
package app.tasks;

import android.widget.Toast;

import app.billing.ApiResult;
import com.fentario.ilias.R;
import com.fentario.ilias.fragments.home.ServicesFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ServicesErrorCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final ServicesFragment fragment;
    /**
     * Only the success field of this result is read; it decides whether the toast appears.
     */
    public final ApiResult result;

    public ServicesErrorCoroutine(ServicesFragment servicesFragment, ApiResult apiResult, Continuation continuation) {
        super(continuation);
        this.fragment = servicesFragment;
        this.result = apiResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServicesErrorCoroutine servicesErrorCoroutine = (ServicesErrorCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        servicesErrorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServicesErrorCoroutine(this.fragment, this.result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ServicesFragment servicesFragment = this.fragment;
        // The flag is cleared before the success check, so loading ends for both outcomes.
        servicesFragment.getViewModel().loading.setValue(Boolean.FALSE);
        boolean z = this.result.success;
        // The toast needs both a failed result and a non-null getContext(); otherwise nothing is
        // shown.
        if (!z && servicesFragment.getContext() != null) {
            // requireContext cannot throw here, because getContext was just found non-null.
            Toast.makeText(servicesFragment.requireContext(), servicesFragment.getString(R.string.message_error_server), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
