package app.login;

import androidx.lifecycle.a1_2;

import r8.c_2;

public final class BackStackEntryViewModelStore extends d9.f_2 implements c9.a_2 {
    public final int kind;
    public final c_2 owner;

    public BackStackEntryViewModelStore(c_2 owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The owner is resolved on every call instead of being cached, so the store follows the
     * owner's current value.
     */
    public final a1_2 getViewModelStore() {
        return l9.v_2.f(owner).e();
    }

    @Override
    public final Object b() {
        return getViewModelStore();
    }
}
