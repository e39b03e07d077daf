/*
 * View model exposing one observable text value, which starts as an empty string until a caller
 * sets or posts a new one.
 */
package app.splash;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class AuthStateViewModel extends ViewModel {
    public final MutableLiveData text;

    public AuthStateViewModel() {
        new MutableLiveData(null);
        new MutableLiveData(Boolean.FALSE);
        new MutableLiveData(Boolean.FALSE);
        this.text = new MutableLiveData("");
    }
}
