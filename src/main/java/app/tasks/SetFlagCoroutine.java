package app.tasks;

import com.fentario.ilias.fragments.home.ServicesFragment;

/**
 * Coroutine that sets the view model's flag to true.
 */
public final class SetFlagCoroutine extends w8.h_2 implements c9.p_2 {
   public final ServicesFragment fragment;

   public SetFlagCoroutine(ServicesFragment fragment, u8.e_2 completion) {
      super(completion);
      this.fragment = fragment;
   }

   @Override
   public final u8.e_2 a(Object scope, u8.e_2 completion) {
      return new SetFlagCoroutine(this.fragment, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      SetFlagCoroutine coroutine = (SetFlagCoroutine)this.a(scope, (u8.e_2)completion);
      r8.i_2 unit = r8.i_2.a;
      coroutine.j(unit);
      return unit;
   }

   @Override
   public final Object j(Object result) {
      v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
      c6.m_2.W(result);
      // It always sets TRUE. Nothing in this coroutine ever clears the flag.
      this.fragment.getViewModel().flag.k(Boolean.TRUE);
      return r8.i_2.a;
   }
}
