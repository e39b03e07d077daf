/*
 * Counts the saved credentials and hands the count to the login fragment's UI. invokeSuspend opens
 * the credentials database from the fragment's context and loads all stored credentials only to
 * take their number. It then closes the database and launches a coroutine on the main dispatcher
 * in the view model scope, which runs LoginProgressToggle with that count. invoke builds a fresh
 * instance through create and runs its body straight through.
 */
package app.login;

import android.content.Context;

import com.fentario.ilias.auth.models.CredentialsDatabase;
import com.fentario.ilias.fragments.LoginFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import util.AppHelpers;

public final class CredentialsCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginFragment fragment;

    public CredentialsCountCoroutine(LoginFragment loginFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CredentialsCountCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CredentialsCountCoroutine coroutine = (CredentialsCountCoroutine) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any database work starts.
        ResultKt.throwOnFailure(obj);
        Context context = fragment.requireContext();
        CredentialsDatabase database = AppHelpers.buildCredentialsDatabase(context);
        int size = database.credentialDao().getAll().size();
        // The database is closed before the UI step, and only the int count is carried over into
        // the launched block.
        database.close();
        CoroutineScope scope = ViewModelKt.getViewModelScope(this.fragment.getViewModel());
        LoginFragment fragment = this.fragment;
        // Launching on the main dispatcher in the view model scope keeps the UI update on the main
        // thread and ties it to the view model's lifetime.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> {
            new LoginProgressToggle(fragment, size).invoke();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
