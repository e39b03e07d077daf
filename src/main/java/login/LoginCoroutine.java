/*
 * Runs as a resumable two-step state machine that logs in with a saved account and then either
 * reports a failure or switches accounts. On first entry it starts loginWithSaved for userId and
 * suspends if that call does; on resume it picks up the LoginResult that was delivered. A failed
 * result is logged and handed to the UI thread, and a successful one is passed to
 * SwitchAccountCoroutine, whose return value this method returns. The label field carries the step
 * between the two entries, and create and invoke build a fresh instance from the same four fields.
 */
package login;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.billing.LoginResult;
import app.billing.LoginWithSavedCoroutineKt;
import app.billing.Navigator;
import app.tasks.MultiFactory2;

import com.fentario.ilias.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Logs in with a saved account chosen in the accounts chooser (run on IO), then switches to it and
 * goes home (SwitchAccountCoroutine). A failed login opens the login screen with the account's id.
 */
public final class LoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String userId;
    public final FragmentActivity activity;
    public final Fragment fragment;
    public final Integer fragmentId;
    /**
     * Resume point: 0 before the login call and 1 once it has started. Any other value is rejected
     * with IllegalStateException.
     */
    private int label;

    public LoginCoroutine(String userId, FragmentActivity activity, Fragment fragment, Integer fragmentId,
            Continuation completion) {
        // Arity 2 matches the Function2 this class implements. The completion continuation
        // receives the final result.
        super(2, completion);
        this.userId = userId;
        this.activity = activity;
        this.fragment = fragment;
        this.fragmentId = fragmentId;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Sentinel that a suspending call returns when it has not finished. It must be passed
        // straight back so that the caller resumes this object later.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Context context = activity.getApplicationContext();
        switch (label) {
            case 0:
                // Rethrows at once if the coroutine was started with a failure result, before any
                // login work begins.
                ResultKt.throwOnFailure(result);
                // Set before the call so that, if the call suspends, the next invokeSuspend enters
                // case 1 holding the login result.
                label = 1;
                result = LoginWithSavedCoroutineKt.loginWithSaved(MultiFactory2.getCacheInstance(context), userId, context, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Here result is the value loginWithSaved resumed with. A failure is rethrown
                // rather than being cast below.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both paths reach this point: case 0 when the call returned at once, and case 1 after a
        // resume.
        LoginResult login = (LoginResult) result;
        if (!login.ok) {
            Log.e("t", "switchAccountAndGoHome: cannot login userId=" + userId + ", cause=" + login.errorCause);
            // The toast and the navigation touch views, so they are posted to the UI thread. The
            // coroutine returns without waiting for them.
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, activity.getString(R.string.message_error_cannot_login_title), Toast.LENGTH_SHORT).show();
                Navigator.navigate(fragment, activity, userId, 0);
            });
            return Unit.INSTANCE;
        }
        // Stores the switch (a blocking read of the saved accounts, so still off the main thread),
        // then posts the way home.
        return new SwitchAccountCoroutine(context, fragment, fragmentId, userId, null).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Copies the four captured fields into a new instance whose label is 0, so a new start
        // does not reuse this instance's step.
        return new LoginCoroutine(userId, activity, fragment, fragmentId, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Builds a fresh instance and runs it from step 0 with Unit. The value p1 is not used.
        return ((LoginCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
