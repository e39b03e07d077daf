/*
 * Runs as a coroutine body that fetches the signed-in user's stored credential for the balance
 * screen and hands it to BalanceTitleCoroutine. invokeSuspend gets the AppPrefs singleton through
 * HomeSupport.getSettingsStore, loads the credential for the stored user id, and then launches the
 * title update in the fragment's view-model scope. Because that scope owns the launch, the title
 * work is cancelled if the view model is cleared first. create copies the captured fragment onto a
 * new continuation, and invoke runs that copy once.
 */
package app.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.database.dao.Credential;
import app.prefs.AppPrefs;
import app.util.WidgetUtils;
import com.fentario.ilias.fragments.home.BalanceFragment;

public final class BalanceLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The fragment must be attached when the body runs, because requireContext throws otherwise.
     */
    public final BalanceFragment fragment;

    public BalanceLoadCoroutine(BalanceFragment balanceFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = balanceFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never returns the suspended marker, so invoke always finishes in this call and
        // returns Unit.
        BalanceLoadCoroutine balanceLoadCoroutine = (BalanceLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        balanceLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BalanceLoadCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any storage or UI is touched.
        ResultKt.throwOnFailure(obj);
        String prefsKey = AppPrefs.TAG;
        BalanceFragment balanceFragment = this.fragment;
        AppPrefs appPrefs = HomeSupport.getSettingsStore(balanceFragment.requireContext());
        // The result may be null; BalanceTitleCoroutine checks for that and then clears the title.
        Credential findCredential = WidgetUtils.loadCredential(balanceFragment.requireContext(), appPrefs.getUserId());
        CoroutineScope scope = ViewModelKt.getViewModelScope(balanceFragment.getViewModel());
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The launch uses the main dispatcher because the title coroutine writes to a TextView.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new BalanceTitleCoroutine(balanceFragment, findCredential, null));
        return Unit.INSTANCE;
    }
}
