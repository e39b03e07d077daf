/*
 * Creates view models from a fixed list of class-to-initializer pairs, using the CreationExtras
 * passed to create.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer[] initializers;

    public ViewModelFactory(ViewModelInitializer... initializers) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        final ViewModelInitializer[] initializers = this.initializers;
        ViewModel viewModel = null;
        // Every initializer is checked; the last one matching the class wins.
        for (ViewModelInitializer initializer : initializers) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(initializer.viewModelClass, modelClass)) {
                // Every matching initializer is invoked, so all their side effects happen. A
                // result that is not a ViewModel becomes null and can replace an earlier good one.
                Object created = initializer.initializer.invoke(extras);
                viewModel = created instanceof ViewModel ? (ViewModel) created : null;
            }
        }
        // Matching uses class equality, so a subclass finds no initializer; no match, or a null
        // last result, throws.
        if (viewModel != null)
            return viewModel;
        else
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
    }

    /**
     * The overload without extras always throws, so callers must go through the two-argument
     * create.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

}
