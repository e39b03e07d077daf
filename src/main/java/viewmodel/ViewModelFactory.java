package viewmodel;

import androidx.lifecycle.u0_2;
import androidx.lifecycle.x0_2;

/**
 * Creates view models by matching the requested class against a fixed list of initializers.
 */
public final class ViewModelFactory implements x0_2 {
    public final ViewModelInitializer[] initializers;

    public ViewModelFactory(ViewModelInitializer... initializers) {
        super();
        i6.b_2.k("initializers", initializers);
        this.initializers = initializers;
    }

    @Override
    public final u0_2 b(Class modelClass, MutableCreationExtras extras) {
        final ViewModelInitializer[] initializers = this.initializers;
        u0_2 viewModel = null;
        // Every initializer is checked; the last one matching the class wins.
        for (ViewModelInitializer initializer : initializers) {
            if (i6.b_2.b(initializer.viewModelClass, modelClass)) {
                Object created = initializer.initializer.i(extras);
                viewModel = created instanceof u0_2 ? (u0_2) created : null;
            }
        }
        // This throws when nothing matched, and also when the last match returned an object that
        // is not a u0_2.
        if (viewModel != null)
            return viewModel;
        else
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
    }

    @Override
    public final u0_2 a(Class modelClass) {
        // Only creation with extras is supported, so this path always throws.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

}
