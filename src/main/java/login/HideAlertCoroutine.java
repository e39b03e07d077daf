/*
 * Hides the auto-logged-accounts alert TextView in the account-switch layout with View.GONE, so it
 * takes no layout space. LoadCredentialsCoroutine launches it on the main dispatcher when no
 * auto-logged accounts are reported; the body does not suspend, so invoke completes it in one
 * call.
 */
package login;

import android.view.View;
import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import com.fentario.ilias.R;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class HideAlertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View rootView;

    public HideAlertCoroutine(View rootView, Continuation completion) {
        super(2, completion);
        this.rootView = rootView;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((TextView) rootView.findViewById(R.id.fragment_switch_login_auto_logged_accounts_alert)).setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Copies the captured root view into a new instance for the given continuation.
        return new HideAlertCoroutine(this.rootView, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((HideAlertCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
