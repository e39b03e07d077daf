package app.tasks;

import com.fentario.ilias.fragments.home.ServicesFragment;

/**
 * With kind 0, every value goes to ShowLoadingCoroutine. Any other kind calls observeServices only
 * when the value is true.
 */
public final class LoadingObserver extends d9.f_2 implements c9.l_2 {
   public final ServicesFragment fragment;
   // selects which of the two observer behaviours this instance has
   public final int kind;

   public LoadingObserver(ServicesFragment fragment, int kind) {
      super(1);
      this.kind = kind;
      this.fragment = fragment;
   }

   public final void onValueChanged(Boolean value) {
      switch(this.kind) {
      case 0:
         ServicesFragment fragment = this.fragment;
         l9.t_2 scope = r9.d_2.c0(fragment.getViewModel());
         // Launched in the scope derived from the fragment's view model, not the fragment's own.
         q6.a_2.l(scope, kotlinx.coroutines.internal.l_2.a, new ShowLoadingCoroutine(fragment, value, null), 2);
         return;
      default:
         // A null value is rejected before unboxing. False does nothing.
         i6.b_2.h(value);
         if(value.booleanValue()) {
            fragment = this.fragment;
            int offset = ServicesFragment.NO_OFFSET;
            fragment.observeServices();
         }
      }
   }

   @Override
   public final Object i(Object value) {
      r8.i_2 unit = r8.i_2.a;
      switch(this.kind) {
      case 0:
         // Both cases dispatch the same way; the switch inside onValueChanged picks the behaviour.
         this.onValueChanged((Boolean)value);
         return unit;
      default:
         this.onValueChanged((Boolean)value);
         return unit;
      }
   }
}
