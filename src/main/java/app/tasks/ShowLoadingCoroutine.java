/*
 * Coroutine body that reflects a loading state on a ServicesFragment's preference screen. The
 * screen is disabled while loading and enabled otherwise, with debug logging before and after the
 * change. create copies the fragment and state into a new instance for each launch, and invoke
 * runs it at once. LoadingObserver launches it on the main dispatcher, where views may be changed.
 */
package app.tasks;

import android.util.Log;

import com.fentario.ilias.fragments.home.ServicesFragment;

import com.fentario.ilias.BuildConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.preference.PreferenceFragmentCompat;

public final class ShowLoadingCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
   public final ServicesFragment fragment;
   public final Boolean loading;

   public ShowLoadingCoroutine(ServicesFragment fragment, Boolean loading, Continuation completion) {
      super(completion);
      this.fragment = fragment;
      this.loading = loading;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      return new ShowLoadingCoroutine(this.fragment, this.loading, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ShowLoadingCoroutine coroutine = (ShowLoadingCoroutine)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Boolean loading = this.loading;
      // A null loading value throws NullPointerException here, before the screen is touched.
      Intrinsics.checkNotNullExpressionValue(loading, "$it");
      boolean isLoading = loading.booleanValue();
      int offset = ServicesFragment.NO_OFFSET;
      boolean debug = BuildConfig.DEBUG;
      PreferenceFragmentCompat preferenceFragment = this.fragment;
      if (debug) {
         Log.d("ServicesFragment", "showLoading: called: isLoading=" + isLoading);
      }

      // The value is inverted: loading true gives setEnabled(false), so no preference can be
      // changed until a false value re-enables the screen.
      preferenceFragment.getPreferenceScreen().setEnabled(!isLoading);
      if (BuildConfig.DEBUG) {
         Log.d("ServicesFragment", "showLoading: isLoading=" + isLoading);
      }

      return Unit.INSTANCE;
   }
}
