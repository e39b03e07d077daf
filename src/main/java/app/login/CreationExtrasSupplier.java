/*
 * Supplies CreationExtras for building a ViewModel, or for some kinds completes pending navigator
 * transitions instead. For kinds 0 through 10, invoke first asks the optional producer in
 * extrasProducer. If that gives nothing, it falls back to the default extras of the lazily
 * resolved owner, or to CreationExtras.Empty when the owner offers none. For any kind outside 0 to
 * 10, the owner field is treated as a NavigatorState: every entry still in transition is marked
 * complete and Unit is returned. The type that owner must hold therefore depends on kind.
 */
package app.login;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object extrasProducer;
    public final Object owner;

    public CreationExtrasSupplier(Object extrasProducer, int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    public final CreationExtras getDefaultViewModelCreationExtras() {
        HasDefaultViewModelProviderFactory factoryOwner = null;
        // A null producer is allowed and skips straight to the owner's defaults. A producer that
        // returns null also falls through to them.
        Function0 producer = (Function0) extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // The owner must be a Lazy on this path, and it is only forced when the producer supplied
        // no extras.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((Lazy) owner).getValue();
        // Only owners that implement j_2 provide default extras. All others get y0.a_2.b.
        // others get CreationExtras.Empty.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        }

        // For example, an owner that only implements ViewModelStoreOwner ends up with
        // CreationExtras.Empty, never null.
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 10 all take the same path, so adding a case here does not change how extras
        // are chosen.
        switch (kind) {
            case 0:
                return this.getDefaultViewModelCreationExtras();
            case 1:
                return this.getDefaultViewModelCreationExtras();
            case 2:
                return this.getDefaultViewModelCreationExtras();
            case 3:
                return this.getDefaultViewModelCreationExtras();
            case 4:
                return this.getDefaultViewModelCreationExtras();
            case 5:
                return this.getDefaultViewModelCreationExtras();
            case 6:
                return this.getDefaultViewModelCreationExtras();
            case 7:
                return this.getDefaultViewModelCreationExtras();
            case 8:
                return this.getDefaultViewModelCreationExtras();
            case 9:
                return this.getDefaultViewModelCreationExtras();
            case 10:
                return this.getDefaultViewModelCreationExtras();
            default:
                // On this path the owner field must hold a NavigatorState, not a Lazy, or the cast
                // fails.
                NavigatorState state = (NavigatorState) owner;

                // Each back stack entry listed in the current in-progress set is handed to
                // markTransitionComplete.
                for (NavBackStackEntry entry : state.getTransitionsInProgress().getValue()) {
                    state.markTransitionComplete(entry);
                }
        }
        return Unit.INSTANCE;
    }
}
