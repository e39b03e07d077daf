/*
 * Pairs a view model class with the function that builds it from CreationExtras; ViewModelFactory
 * matches the class exactly.
 */
package viewmodel;

import kotlin.jvm.functions.Function1;


public final class ViewModelInitializer {
    public final Class viewModelClass;
    public final Function1 initializer;

    public ViewModelInitializer(Class viewModelClass, Function1 initializer) {
        super();
        this.viewModelClass = viewModelClass;
        this.initializer = initializer;
    }
}
