/*
 * Suspend lambda that starts a balance refresh for one usage page. It sets the view model's
 * loadingFlag to TRUE, reads the stored user id through the fragment's context, and launches
 * fetchBalance and then balanceSync as two separate coroutines in the view model scope on the IO
 * dispatcher. It never suspends itself; it only launches and returns Unit. loadingFlag goes back
 * to FALSE right after the first launch, while the launched work may still be running.
 */
package com.fentario.ilias.fragments.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.util.Log;

import app.prefs.AppPrefs;
import app.tasks.HomeSupport;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshBalanceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BalanceFragment.InnerUsageFragment fragment;

    public RefreshBalanceCoroutine(BalanceFragment.InnerUsageFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance for each run, keeping the same fragment. The value argument is
        // not used.
        return new RefreshBalanceCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a new instance and runs its body at once; invokeSuspend returns Unit because
        // nothing suspends.
        return ((RefreshBalanceCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(result);
        Log.d("InnerUsageFragment", "refreshData: called");
        BalanceFragment.InnerUsageFragment fragment = this.fragment;
        // LiveData.setValue may only be called on the main thread, so this coroutine has to be
        // started on a main dispatcher.
        fragment.getViewModel().loadingFlag.setValue(Boolean.TRUE);

        String prefsTag = AppPrefs.TAG;
        Context currentContext = fragment.getContext();
        // If getContext() is null, the flag is reset so the spinner does not stay on, and both
        // launches are skipped.
        if (currentContext == null) {
            fragment.getViewModel().loadingFlag.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        // Read once, so both launches use the same user id even if the stored id changes
        // meanwhile.
        String userId = HomeSupport.getSettingsStore(currentContext).getUserId();

        // Not awaited. The launched work captures the fragment and runs on the view model scope,
        // which can outlive the page's view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT,
            (scope, continuation) -> BalanceFetchContinuationKt.fetchBalance(fragment, userId, (Continuation) continuation));

        fragment.getViewModel().loadingFlag.setValue(Boolean.FALSE);

        // getContext() is checked again before the second launch.
        if (fragment.getContext() == null) {
            return Unit.INSTANCE;
        }

        // Both launches are dispatched to IO with no ordering between them, so fetchBalance and
        // balanceSync may run at the same time.
        BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT,
            (scope, continuation) -> BalanceSyncContinuationKt.balanceSync(fragment, userId, (Continuation) continuation));
        return Unit.INSTANCE;
    }
}
