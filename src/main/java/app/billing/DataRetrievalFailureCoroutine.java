/*
 * Coroutine body that reports a failed data retrieval. It logs the failure and shows an auth or
 * data error toast on the fragment's view. For an auth error it also calls Navigator.navigate with
 * the user id. invoke builds a fresh copy through create and runs invokeSuspend once. The body
 * never suspends, so it finishes in that single call and returns Unit.
 */
package app.billing;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fentario.ilias.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DataRetrievalFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean authError;
    public final Fragment fragment;
    public final String userId;
    public final Context context;

    public DataRetrievalFailureCoroutine(Context context, Fragment fragment, String userId, Continuation continuation, boolean authError) {
        super(2, continuation);
        this.authError = authError;
        this.fragment = fragment;
        this.userId = userId;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DataRetrievalFailureCoroutine(this.context, this.fragment, this.userId, continuation, this.authError);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a new instance that carries the same context, fragment, user id
        // and flag, with the given continuation.
        return ((DataRetrievalFailureCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before any logging.
        ResultKt.throwOnFailure(obj);
        String tag = PrirevexRepository.TAG;
        Fragment fragment = this.fragment;
        boolean hasFragment = fragment != null;
        boolean authError = this.authError;
        Log.e(tag, "failedDataRetrieval: called, authError=" + authError + ", fragment=" + hasFragment);
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        if (authError) {
            // The toast is posted to the view's message queue. It is skipped when the fragment is
            // null or has no view.
            if (fragment != null && fragment.getView() != null) {
                fragment.requireView().post(() -> Toast.makeText(context, R.string.repo_error_auth, Toast.LENGTH_LONG).show());
            }
            String navigatorTag = Navigator.TAG;
            // Navigation still happens when the fragment is null or has no view; only the toast
            // depends on the view.
            Navigator.navigate(fragment, null, this.userId, 2);
            return unit;
        }
        if (fragment != null && fragment.getView() != null) {
            fragment.requireView().post(() -> Toast.makeText(context, R.string.repo_error_data, Toast.LENGTH_LONG).show());
        }
        return unit;
    }
}
