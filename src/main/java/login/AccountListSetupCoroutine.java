/*
 * Fills the account-switch list view with an AccountListAdapter built from the credential list
 * held in a shared ObjectRef. LoadCredentialsCoroutine launches it on the main dispatcher after
 * storing the list, so the view is touched on the main thread and the holder is already set.
 */
package login;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import com.fentario.ilias.R;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

public final class AccountListSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef credentials;
    public final FragmentActivity activity;
    public final View rootView;

    public AccountListSetupCoroutine(View rootView, FragmentActivity activity, Ref.ObjectRef credentials,
                            Continuation completion) {
        super(2, completion);
        this.rootView = rootView;
        this.activity = activity;
        this.credentials = credentials;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        View root = this.rootView;
        ListView accountsListView = (ListView)root.findViewById(R.id.fragment_switch_login_listview);
        LayoutInflater inflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
        List accounts = (List) this.credentials.element;
        // Throws NullPointerException if the holder was not filled before this runs; an empty list
        // is accepted and yields an empty adapter.
        Intrinsics.checkNotNull(accounts);
        AccountListAdapter adapter = new AccountListAdapter(inflater, accounts);
        accountsListView.setAdapter(adapter);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance with the same captured view, activity and holder, bound to the
        // new continuation; the scope argument is unused.
        return new AccountListSetupCoroutine(this.rootView, this.activity, this.credentials, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((AccountListSetupCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
