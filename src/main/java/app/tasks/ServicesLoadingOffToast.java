/*
 * A coroutine step that clears the ServicesFragment's loading flag and, for an unsuccessful
 * ApiResult, shows the server error message as a short toast. Its behaviour matches
 * ServicesLoadingOffError. The fragment and the result are fixed at construction and copied into
 * every instance that create makes.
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

public final class ServicesLoadingOffToast extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final ServicesFragment this$0;
    public final ApiResult $result;

    public ServicesLoadingOffToast(ServicesFragment servicesFragment, ApiResult apiResult, Continuation continuation) {
        super(continuation);
        this.this$0 = servicesFragment;
        this.$result = apiResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both captured values go to the copy, and the first argument is not used.
        return new ServicesLoadingOffToast(this.this$0, this.$result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result resuming the coroutine is rethrown here, so then loading stays
        // unchanged.
        ResultKt.throwOnFailure(obj);
        this.this$0.getViewModel().loading.setValue(Boolean.FALSE);
        // The getContext() test guards requireContext(), which throws IllegalStateException on a
        // fragment with no context.
        if (!this.$result.success && this.this$0.getContext() != null) {
            // Shown only when the result failed and the fragment's getContext() is non-null.
            Toast.makeText(this.this$0.requireContext(), this.this$0.getString(R.string.message_error_server), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a new instance and runs it immediately.
        return ((ServicesLoadingOffToast) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
