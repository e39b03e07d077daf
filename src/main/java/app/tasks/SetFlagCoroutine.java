/*
 * Coroutine body that sets the ServicesFragment view model's flag to TRUE. create copies the
 * fragment into a new instance for each launch, and invoke runs that copy's body at once with Unit
 * as the result.
 */
package app.tasks;

import com.fentario.ilias.fragments.home.ServicesFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class SetFlagCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
   public final ServicesFragment fragment;

   public SetFlagCoroutine(ServicesFragment fragment, Continuation completion) {
      super(completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      return new SetFlagCoroutine(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SetFlagCoroutine coroutine = (SetFlagCoroutine)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before the flag changes. The body never suspends, so a
      // successful run always returns Unit.
      ResultKt.throwOnFailure(result);
      this.fragment.getViewModel().flag.setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
