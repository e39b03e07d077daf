/*
 * Observes a Boolean stream for a ServicesFragment, with two behaviours chosen by kind. Kind 0
 * hands every value to ShowLoadingCoroutine on the main dispatcher in the view model's scope. Any
 * other kind starts observing services whenever a true value arrives. invoke casts the value to
 * Boolean and returns Unit.
 */
package app.tasks;

import com.fentario.ilias.fragments.home.ServicesFragment;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LoadingObserver extends Lambda implements Function1 {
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
         CoroutineScope scope = ViewModelKt.getViewModelScope(fragment.getViewModel());
         // Launching in viewModelScope ties the work to the view model, so it is cancelled when
         // the view model is cleared.
         BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowLoadingCoroutine(fragment, value, null));
         return;
      default:
         // A null value throws NullPointerException and false does nothing; each true value calls
         // observeServices again.
         Intrinsics.checkNotNull(value);
         if(value.booleanValue()) {
            fragment = this.fragment;
            int offset = ServicesFragment.NO_OFFSET;
            fragment.observeServices();
         }
      }
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0:
         this.onValueChanged((Boolean)value);
         return unit;
      default:
         this.onValueChanged((Boolean)value);
         return unit;
      }
   }
}
