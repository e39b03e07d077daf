/*
 * Coroutine body that launches AddLoginCoroutine on the IO dispatcher, inside the scope it is
 * invoked in. create stores the CoroutineScope receiver in result, and invokeSuspend uses it as
 * the parent for launch. It returns the launched Job without waiting for the save to finish.
 */
package app.billing;

import android.content.Context;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class LoginLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final ApiResult account;
    public final String password;
    public final PrirevexRepository loginInfo;
    /**
     * Holds the CoroutineScope receiver given to create; invokeSuspend launches into it.
     */
    public Object result;

    public LoginLauncher(Context context, ApiResult account, String password, PrirevexRepository loginInfo, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.account = account;
        this.password = password;
        this.loginInfo = loginInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoginLauncher loginLauncher = new LoginLauncher(this.context, this.account, this.password, this.loginInfo, continuation);
        loginLauncher.result = obj;
        return loginLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike AddLoginCoroutine.invoke, this returns the body's value, which is the launched
        // Job.
        return ((LoginLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The continuation is null here because launch gives the new coroutine its own through
        // create.
        return BuildersKt.launch((CoroutineScope) this.result, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddLoginCoroutine(this.context, this.account, this.password, this.loginInfo, null));
    }
}
