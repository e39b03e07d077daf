package login;

import app.database.dao.Credential;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.prefs.AppPrefs;

import async.CoroutineScope;

import base.Unit;

import com.google.firebase.analytics.FirebaseAnalytics;

import config.BuildConfig;

import continuation.Continuation;

import coroutine.ContinuationImpl;

import app.background.DispatchTask;

import function.SuspendFunction;

import app.prefs.PrefKey;
import prefs.PrefsFile;

import support.Intrinsics;
import support.WidgetUtils;

import app.util.ActionBar;

/**
 * Stores the chosen user as the logged-in user, records an analytics event, then posts navigation
 * to the fragment's view.
 */
public final class SwitchAccountCoroutine extends ContinuationImpl implements SuspendFunction {
    public final Context context;
    public final Fragment fragment;
    public final Integer fragmentId;
    public final String userId;

    public SwitchAccountCoroutine(Context context, Fragment fragment, Integer fragmentId,
            String userId, Continuation completion) {
        super(completion);
        this.userId = userId;
        this.fragmentId = fragmentId;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object value) {
        ActionBar.throwOnFailure(value);
        // The call details are logged only in debug builds.
        if (BuildConfig.DEBUG) {
            int mode = WidgetUtils.mode;
            String message = "switchAccountAndGoHome: called userId=" + this.userId
                    + ", currentFragmentId=" + fragmentId;
            Log.d("t", message);
        }

        Unit out = Unit.INSTANCE;
        Context context = this.context;
        // A null context makes this return right away, with nothing stored.
        if (context == null) {
            int mode = WidgetUtils.mode;
            Log.e("t", "switchAccountAndGoHome: context is null");
            return out;
        }

        Credential credential = WidgetUtils.findCredential(context, this.userId);
        // An unknown user id leaves the stored logged-in user unchanged.
        if (credential == null) {
            Log.e("t", "switchAccountAndGoHome: credential is null");
            return out;
        }

        String prefsName = PrefsFile.name;
        // Written before the isAdded check. A detached fragment still gets the switch saved, but
        // no analytics event or navigation.
        AppPrefs.getInstance(context).set(PrefKey.AUTH_LOGGED_USERID, userId);
        Fragment fragment = this.fragment;

        if (!fragment.isAdded()) {
            Log.e("t", "switchAccountAndGoHome: fragment is not added");
            return out;
        }

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue("getInstance(...)", analytics);
        analytics.logEvent("account_switch", new Bundle());
        View view = fragment.mView;
        // Navigation is posted to the view's queue and runs after this method returns; a fragment
        // without a view skips it.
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
