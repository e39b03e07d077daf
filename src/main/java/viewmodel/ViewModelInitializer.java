package viewmodel;

import androidx.lifecycle.o0_2;

import c9.l_2;

/**
 * Pairs a view model class with the function that builds it. ViewModelFactory matches on
 * viewModelClass.
 */
public final class ViewModelInitializer {
    public final Class viewModelClass;
    public final l_2 initializer;

    public ViewModelInitializer(Class viewModelClass, o0_2 initializer) {
        super();
        this.viewModelClass = viewModelClass;
        this.initializer = initializer;
    }
}
