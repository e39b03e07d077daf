/*
 * Coroutine body that sets the switch preference stored under a key on a ServicesFragment to the
 * opposite of a given value. create copies the fragment, key and value into a new instance, and
 * invoke runs it at once with Unit.
 */
package app.tasks;

import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.fentario.ilias.fragments.home.ServicesFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ToggleSwitchPreferenceCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
   public final ServicesFragment fragment;
   public final String key;
   public final boolean value;

   public ToggleSwitchPreferenceCoroutine(ServicesFragment fragment, String key, boolean value, Continuation completion) {
      super(completion);
      this.fragment = fragment;
      this.key = key;
      this.value = value;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      return new ToggleSwitchPreferenceCoroutine(this.fragment, this.key, this.value, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ToggleSwitchPreferenceCoroutine coroutine = (ToggleSwitchPreferenceCoroutine)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // A key that names a preference other than a SwitchPreference makes the cast throw
      // ClassCastException. A missing key gives null, and nothing changes.
      TwoStatePreference preference = (SwitchPreference)this.fragment.findPreference(this.key);
      if (preference != null) {
         // Checked is the inverse of value: value true unchecks the switch, and false checks it.
         preference.setChecked(!this.value);
      }
      return Unit.INSTANCE;
   }
}
