/*
 * Wraps a lazily resolved ViewModelStoreOwner as a no-argument function. Each invoke forces the
 * Lazy and returns that owner's ViewModelStore.
 */
package app.login;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryViewModelStore extends Lambda implements Function0 {
    public final int kind;
    public final Lazy owner;

    public BackStackEntryViewModelStore(Lazy owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final ViewModelStore getViewModelStore() {
        // The Lazy is forced here rather than in the constructor, so the owner is only resolved
        // when a store is first asked for.
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }

    @Override
    public final Object invoke() {
        return getViewModelStore();
    }
}
