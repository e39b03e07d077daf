/*
 * Sets the balance screen's user-name TextView from a credential. It shows the credential's name
 * when that is non-blank, falls back to userFullname otherwise, and clears the text when there is
 * no credential. BalanceLoadCoroutine launches it on the main dispatcher after loading the
 * credential. create copies the fragment and the credential onto a new continuation, and invoke
 * runs the body once without suspending.
 */
package app.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.fentario.ilias.databinding.FragmentBalanceBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.widget.TextView;

import app.database.dao.Credential;
import com.fentario.ilias.fragments.home.BalanceFragment;

public final class BalanceTitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BalanceFragment fragment;
    /**
     * This may be null; the body checks it before reading either name field.
     */
    public final Credential balance;

    public BalanceTitleCoroutine(BalanceFragment balanceFragment, Credential balance, Continuation continuation) {
        super(2, continuation);
        this.fragment = balanceFragment;
        this.balance = balance;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BalanceTitleCoroutine balanceTitleCoroutine = (BalanceTitleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        balanceTitleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BalanceTitleCoroutine(this.fragment, this.balance, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FragmentBalanceBinding binding = this.fragment.binding;
        // A null binding throws NullPointerException here, so this must run while the fragment's
        // view binding is set.
        Intrinsics.checkNotNull(binding);
        TextView textView = (TextView) binding.fragmentHomeUserDataName;
        String str = null;
        Credential credential = this.balance;
        String str2 = credential != null ? credential.name : null;
        // Example: a name of "Work" is shown as-is, while a name of "  " or null falls through to
        // userFullname.
        if (str2 == null || StringsKt.isBlank(str2)) {
            if (credential != null) {
                str = credential.userFullname;
            }
        } else if (credential != null) {
            str = credential.name;
        }
        // str is still null when credential is null, and a TextView shows empty text for null.
        textView.setText(str);
        return Unit.INSTANCE;
    }
}
