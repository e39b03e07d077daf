/*
 * Switches the active account to userId and asks the current fragment to move on. It stops early,
 * logging an error, when the context is null or no saved credential exists for userId. Otherwise
 * it stores userId as the logged-in user in the settings store. Only while the fragment is still
 * added does it log an analytics event and post a DispatchTask to the fragment's view. It returns
 * Unit on every path and never suspends.
 */
package login;

import app.database.dao.Credential;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.tasks.HomeSupport;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.fentario.ilias.BuildConfig;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.background.DispatchTask;

import kotlin.jvm.functions.Function2;

import app.prefs.PrefKey;

import kotlin.jvm.internal.Intrinsics;
import app.util.WidgetUtils;

import kotlin.ResultKt;

public final class SwitchAccountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Fragment fragment;
    public final Integer fragmentId;
    public final String userId;

    public SwitchAccountCoroutine(Context context, Fragment fragment, Integer fragmentId,
            String userId, Continuation completion) {
        super(2, completion);
        this.userId = userId;
        this.fragmentId = fragmentId;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        if (BuildConfig.DEBUG) {
            String message = "switchAccountAndGoHome: called userId=" + this.userId
                    + ", currentFragmentId=" + fragmentId;
            Log.d("t", message);
        }

        Unit out = Unit.INSTANCE;
        Context context = this.context;
        if (context == null) {
            Log.e("t", "switchAccountAndGoHome: context is null");
            return out;
        }

        // Only confirms that a credential exists for userId; its contents are not used further.
        Credential credential = WidgetUtils.loadCredential(context, this.userId);
        if (credential == null) {
            Log.e("t", "switchAccountAndGoHome: credential is null");
            return out;
        }

        // The new user id is saved before the fragment check, so it persists even when the
        // fragment has been detached and nothing else happens.
        HomeSupport.getSettingsStore(context).putString2(PrefKey.AUTH_LOGGED_USERID, userId);
        Fragment fragment = this.fragment;

        if (!fragment.isAdded()) {
            Log.e("t", "switchAccountAndGoHome: fragment is not added");
            return out;
        }

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
        // The event carries an empty Bundle, so no parameters are sent.
        analytics.logEvent("account_switch", new Bundle());
        View view = fragment.getView();
        // A null view means no DispatchTask is posted and nothing is logged; otherwise the task
        // runs later on the UI thread.
        if (view != null) {
            view.post((Runnable)(new DispatchTask(fragment, 8, fragmentId)));
        }

        return out;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SwitchAccountCoroutine(this.context, this.fragment, this.fragmentId,
                this.userId, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SwitchAccountCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
