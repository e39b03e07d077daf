/*
 * A coroutine step built on ContinuationImpl with its own create and invoke. It ends the
 * ServicesFragment's loading state and then reports a failed ApiResult with a short toast. The
 * fragment and the result are captured at construction and copied by create. loading goes false on
 * every run, whether the result succeeded or not.
 */
package app.tasks;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.ResultKt;
import com.fentario.ilias.R;
import com.fentario.ilias.fragments.home.ServicesFragment;
import app.billing.ApiResult;

public final class ServicesLoadingOffError extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final ServicesFragment this$0;
    public final ApiResult $result;

    public ServicesLoadingOffError(ServicesFragment servicesFragment, ApiResult apiResult, Continuation continuation) {
        super(continuation);
        this.this$0 = servicesFragment;
        this.$result = apiResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes both captured values to the copy; the first argument is ignored.
        return new ServicesLoadingOffError(this.this$0, this.$result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result resuming this coroutine is rethrown before loading is touched.
        ResultKt.throwOnFailure(obj);
        this.this$0.getViewModel().loading.setValue(Boolean.FALSE);
        // The toast appears only when the result failed and the fragment's getContext() is
        // non-null. Otherwise only loading changes.
        if (!this.$result.success && this.this$0.getContext() != null) {
            // getContext() is tested first because requireContext() throws IllegalStateException
            // when the fragment has no context.
            Toast.makeText(this.this$0.requireContext(), this.this$0.getString(R.string.message_error_server), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs a fresh copy at once with Unit as its input.
        return ((ServicesLoadingOffError) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
