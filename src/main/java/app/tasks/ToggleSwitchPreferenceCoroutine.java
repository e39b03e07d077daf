package app.tasks;

import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.fentario.ilias.fragments.home.ServicesFragment;

/**
 * Coroutine that looks up the switch preference stored under key and hands it the negation of
 * value.
 */
public final class ToggleSwitchPreferenceCoroutine extends w8.h_2 implements c9.p_2 {
   public final ServicesFragment fragment;
   public final String key;
   public final boolean value;

   public ToggleSwitchPreferenceCoroutine(ServicesFragment fragment, String key, boolean value, u8.e_2 completion) {
      super(completion);
      this.fragment = fragment;
      this.key = key;
      this.value = value;
   }

   @Override
   public final u8.e_2 a(Object scope, u8.e_2 completion) {
      return new ToggleSwitchPreferenceCoroutine(this.fragment, this.key, this.value, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      ToggleSwitchPreferenceCoroutine coroutine = (ToggleSwitchPreferenceCoroutine)this.a(scope, (u8.e_2)completion);
      r8.i_2 unit = r8.i_2.a;
      coroutine.j(unit);
      return unit;
   }

   @Override
   public final Object j(Object result) {
      v8.a_2 suspended = v8.a_2.COROUTINE_SUSPENDED;
      c6.m_2.W(result);
      // The result is cast to SwitchPreference, so a preference of another type under this key
      // throws here. A missing key gives null, and null is skipped below.
      TwoStatePreference preference = (SwitchPreference)this.fragment.e0(this.key);
      if (preference != null) {
         // The negation of value is passed, not value itself.
         preference.A(!this.value);
      }
      return r8.i_2.a;
   }
}
