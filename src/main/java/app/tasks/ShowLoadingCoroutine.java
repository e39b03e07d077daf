package app.tasks;

import android.util.Log;

import com.fentario.ilias.fragments.home.ServicesFragment;

import app.config.BuildConfig;

/**
 * Coroutine that logs the loading flag in debug builds and passes its negation to the fragment's
 * h0.g.
 */
public final class ShowLoadingCoroutine extends w8.h_2 implements c9.p_2 {
   public final ServicesFragment fragment;
   public final Boolean loading;

   public ShowLoadingCoroutine(ServicesFragment fragment, Boolean loading, u8.e_2 completion) {
      super(completion);
      this.fragment = fragment;
      this.loading = loading;
   }

   @Override
   public final u8.e_2 a(Object scope, u8.e_2 completion) {
      return new ShowLoadingCoroutine(this.fragment, this.loading, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      ShowLoadingCoroutine coroutine = (ShowLoadingCoroutine)this.a(scope, (u8.e_2)completion);
      r8.i_2 unit = r8.i_2.a;
      coroutine.j(unit);
      return unit;
   }

   @Override
   public final Object j(Object result) {
      v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
      c6.m_2.W(result);
      Boolean loading = this.loading;
      // loading is unboxed on the next line, so a null value must fail here.
      i6.b_2.j("$it", loading);
      boolean isLoading = loading.booleanValue();
      int offset = ServicesFragment.NO_OFFSET;
      boolean debug = BuildConfig.DEBUG;
      e1.t_2 preferenceFragment = this.fragment;
      if (debug) {
         // Both log lines run only when BuildConfig.DEBUG is set.
         Log.d("ServicesFragment", "showLoading: called: isLoading=" + isLoading);
      }

      // Inverted: while loading, false is passed; once loading ends, true.
      preferenceFragment.h0.g.u(!isLoading);
      if (BuildConfig.DEBUG) {
         Log.d("ServicesFragment", "showLoading: isLoading=" + isLoading);
      }

      return r8.i_2.a;
   }
}
