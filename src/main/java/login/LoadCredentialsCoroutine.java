/*
 * Loads the saved credentials and then schedules the account-switch UI updates. It stores the
 * loaded list in the shared ObjectRef and logs each entry. It then launches
 * AccountListSetupCoroutine to fill the list view, and either ShowAlertCoroutine or
 * HideAlertCoroutine depending on whether auto-logged accounts exist. All three run in the
 * captured scope on the main dispatcher, so only the loading happens on whatever dispatcher
 * started this coroutine.
 */
package login;

import app.database.dao.Credential;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;
import app.util.WidgetUtils;

import kotlin.ResultKt;



public final class LoadCredentialsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef credentials;
    public final FragmentActivity activity;
    /**
     * Scope for the UI coroutines launched from the body; the scope passed to create is not used
     * for them.
     */
    public final CoroutineScope scope;
    public final View rootView;

    public LoadCredentialsCoroutine(Ref.ObjectRef credentials, FragmentActivity activity,
            CoroutineScope scope, View rootView, Continuation completion) {
        super(2, completion);
        this.credentials = credentials;
        this.activity = activity;
        this.scope = scope;
        this.rootView = rootView;
    }

    @Override
    public Object invokeSuspend(Object value) {
        Context appContext;
        ResultKt.throwOnFailure(value);
        FragmentActivity activity = this.activity;
        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        ArrayList cachedCredentials = WidgetUtils.loadCredentials(context);
        // The holder must be filled before AccountListSetupCoroutine is launched, since that
        // coroutine fails on a null element.
        this.credentials.element = cachedCredentials;
        Iterator iterator = cachedCredentials.iterator();

        // Each credential is logged regardless of build type; an empty list logs nothing and leads
        // to an empty adapter.
        while(iterator.hasNext()) {
            Object next = iterator.next();
            Credential credential = (Credential)next;
            Log.d("t", "showSwitchLoginFragmentPopup: credential=" + credential);
        }

        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher switchMain = Dispatchers.getMain();
        View root = this.rootView;
        // Launch returns immediately; the list setup and the alert update are queued on the main
        // dispatcher and this body does not wait for them.
        BuildersKt.launch(this.scope, switchMain, CoroutineStart.DEFAULT, (Function2)(new AccountListSetupCoroutine(root, activity, this.credentials, null)));
        activity = this.activity;
        appContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        // Exactly one of the two alert coroutines is launched, so the alert's earlier visibility
        // is overwritten either way.
        if (WidgetUtils.hasAutoLoggedAccounts(appContext)) {
            BuildersKt.launch(this.scope, switchMain, CoroutineStart.DEFAULT, (Function2)(new ShowAlertCoroutine(this.rootView, null)));
        } else {
            BuildersKt.launch(this.scope, switchMain, CoroutineStart.DEFAULT, (Function2)(new HideAlertCoroutine(this.rootView, null)));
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
