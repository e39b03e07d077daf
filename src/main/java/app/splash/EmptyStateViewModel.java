/*
 * View model holding a single observable value that starts out null.
 */
package app.splash;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class EmptyStateViewModel extends ViewModel {
    public final MutableLiveData data = new MutableLiveData(null);
}
