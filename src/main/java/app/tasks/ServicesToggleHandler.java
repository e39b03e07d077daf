/*
 * A two-argument callback for a services switch. When the first Boolean is true, it saves the
 * service under the captured name in the background. The save runs through
 * ServiceIdSaveTaskKt.saveServiceId on Dispatchers.IO inside the view model's scope, so it is
 * cancelled when the view model is cleared.
 */
package app.tasks;

import com.fentario.ilias.fragments.home.ServicesFragment;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ServicesToggleHandler extends Lambda implements Function2 {
    public final ServicesFragment servicesFragment;
    /**
     * Service name handed to saveServiceId.
     */
    public final String name;

    public ServicesToggleHandler(ServicesFragment servicesFragment, String str) {
        super(2);
        this.servicesFragment = servicesFragment;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument gates the work. When it is false, the call does nothing and returns
        // Unit.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ((Boolean) obj2).booleanValue();
        if (booleanValue) {
            ServicesFragment servicesFragment = this.servicesFragment;
            BuildersKt.launch(ViewModelKt.getViewModelScope(servicesFragment.getViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> ServiceIdSaveTaskKt.saveServiceId(servicesFragment, this.name, (Continuation) c));
        }
        return Unit.INSTANCE;
    }
}
