/*
 * Closes out a services request. It always switches the view model's loading flag off, and it
 * shows a short server-error toast only when the ApiResult is unsuccessful and the fragment has a
 * context. The body matches ServicesErrorCoroutine. create ignores its first argument and copies
 * the fragment and result onto a fresh continuation, and invoke runs that copy once without
 * suspending.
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

public final class ServicesFinishCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final ServicesFragment fragment;
    /**
     * Outcome of the request; the body reads only its success flag.
     */
    public final ApiResult result;

    public ServicesFinishCoroutine(ServicesFragment servicesFragment, ApiResult apiResult, Continuation continuation) {
        super(continuation);
        this.fragment = servicesFragment;
        this.result = apiResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServicesFinishCoroutine servicesFinishCoroutine = (ServicesFinishCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        servicesFinishCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServicesFinishCoroutine(this.fragment, this.result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ServicesFragment servicesFragment = this.fragment;
        // Runs before the branch, so the loading state clears whether or not the request
        // succeeded.
        servicesFragment.getViewModel().loading.setValue(Boolean.FALSE);
        boolean z = this.result.success;
        // A successful result, or a null getContext(), skips the toast.
        if (!z && servicesFragment.getContext() != null) {
            // requireContext does not throw here, because the preceding check ruled out a null
            // context.
            Toast.makeText(servicesFragment.requireContext(), servicesFragment.getString(R.string.message_error_server), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
