package login;

import app.database.dao.Credential;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import async.CoroutineScope;
import async.Dispatchers;
import async.TextUtils2;

import base.Unit;

import builders.BuildersKt;

import continuation.Continuation;

import coroutine.ContinuationImpl;

import function.SuspendFunction;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.internal.l_2;

import kotlinx.coroutines.scheduling.d_2;

import ref.Element;

import support.Intrinsics;
import support.WidgetUtils;

import app.util.ActionBar;

/**
 * Loads the stored credentials into the shared Element, then launches coroutines that build the
 * list and show or hide the alert.
 */
public final class LoadCredentialsCoroutine extends ContinuationImpl implements SuspendFunction {
    public final Element credentials;
    public final FragmentActivity activity;
    public final CoroutineScope scope;
    public final View rootView;

    public LoadCredentialsCoroutine(Element credentials, FragmentActivity activity,
            CoroutineScope scope, View rootView, Continuation completion) {
        super(completion);
        this.credentials = credentials;
        this.activity = activity;
        this.scope = scope;
        this.rootView = rootView;
    }

    @Override
    public Object invokeSuspend(Object value) {
        Context appContext;
        ActionBar.throwOnFailure(value);
        int mode = WidgetUtils.mode;
        FragmentActivity activity = this.activity;
        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue("getApplicationContext(...)", context);
        ArrayList cachedCredentials = WidgetUtils.loadCredentials(context);
        // Must be set before AccountListSetupCoroutine is launched, because that coroutine reads
        // credentials.value and fails if it is null.
        this.credentials.value = cachedCredentials;
        Iterator iterator = cachedCredentials.iterator();

        // This loop only logs each entry; the list itself is not changed.
        while(iterator.hasNext()) {
            Object next = iterator.next();
            Credential credential = (Credential)next;
            mode = WidgetUtils.mode;
            Log.d("t", "showSwitchLoginFragmentPopup: credential=" + credential);
        }

        d_2 defaultDispatcher = (d_2) Dispatchers.DEFAULT;
        TextUtils2 switchMain = l_2.a;
        View root = this.rootView;
        // The launches are not awaited, so this method returns before the UI coroutines run.
        BuildersKt.launch(this.scope, switchMain, (SuspendFunction)(new AccountListSetupCoroutine(root, activity, this.credentials, null)), 2);
        mode = WidgetUtils.mode;
        activity = this.activity;
        appContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue("getApplicationContext(...)", appContext);
        // The alert is shown only when some account was logged in automatically; otherwise it is
        // hidden.
        if (WidgetUtils.hasAutoLoggedAccounts(appContext)) {
            BuildersKt.launch(this.scope, switchMain, (SuspendFunction)(new ShowAlertCoroutine(this.rootView, null)), 2);
        } else {
            BuildersKt.launch(this.scope, switchMain, (SuspendFunction)(new HideAlertCoroutine(this.rootView, null)), 2);
        }

        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new LoadCredentialsCoroutine(this.credentials, this.activity, this.scope,
                this.rootView, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((LoadCredentialsCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
