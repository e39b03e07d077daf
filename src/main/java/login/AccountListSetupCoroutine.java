package login;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import async.CoroutineScope;

import base.Unit;

import com.fentario.ilias.R;

import continuation.Continuation;

import coroutine.ContinuationImpl;

import function.SuspendFunction;

import java.util.List;

import ref.Element;

import support.Intrinsics;

import app.util.ActionBar;

/**
 * Fills the account ListView from credentials.value, which LoadCredentialsCoroutine sets before
 * launching this.
 */
public final class AccountListSetupCoroutine extends ContinuationImpl implements SuspendFunction {
    public final Element credentials;
    public final FragmentActivity activity;
    public final View rootView;

    public AccountListSetupCoroutine(View rootView, FragmentActivity activity, Element credentials,
                            Continuation completion) {
        super(completion);
        this.rootView = rootView;
        this.activity = activity;
        this.credentials = credentials;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ActionBar.throwOnFailure(result);
        View root = this.rootView;
        ListView accountsListView = (ListView)root.findViewById(R.id.fragment_switch_login_listview);
        LayoutInflater inflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue("getLayoutInflater(...)", inflater);
        List accounts = (List) this.credentials.value;
        // Throws if the credentials have not been loaded into the Element yet.
        Intrinsics.checkNotNull(accounts);
        AccountListAdapter adapter = new AccountListAdapter(inflater, accounts);
        accountsListView.setAdapter(adapter);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Every invocation gets a fresh instance that carries the same view, activity and
        // credentials.
        return new AccountListSetupCoroutine(this.rootView, this.activity, this.credentials, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The scope argument is not used; the body always runs with Unit as its result.
        return ((AccountListSetupCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
