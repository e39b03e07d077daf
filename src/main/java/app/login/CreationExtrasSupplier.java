package app.login;

import androidx.lifecycle.b1_2;

/**
 * Supplies creation extras in priority order: the producer's result first, then the store owner's
 * defaults, then y0.a_2.b.
 */
public final class CreationExtrasSupplier extends d9.f_2 implements c9.a_2 {
    public final int kind;
    public final Object extrasProducer;
    public final Object owner;

    public CreationExtrasSupplier(Object extrasProducer, int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    public final y0.c_2 getDefaultViewModelCreationExtras() {
        androidx.lifecycle.j_2 factoryOwner = null;
        c9.a_2 producer = (c9.a_2) extrasProducer;
        y0.c_2 extras;
        // A null producer and a null result from it both fall through to the owner's defaults.
        if (producer != null) {
            extras = (y0.c_2) producer.b();
            if (extras != null) {
                return extras;
            }
        }

        b1_2 storeOwner = l9.v_2.f((r8.c_2) owner);
        // Only owners that implement j_2 provide default extras. All others get y0.a_2.b.
        if (storeOwner instanceof androidx.lifecycle.j_2) {
            factoryOwner = (androidx.lifecycle.j_2) storeOwner;
        }

        if (factoryOwner != null) {
            extras = factoryOwner.a();
        } else {
            extras = y0.a_2.b;
        }

        return extras;
    }

    @Override
    public final Object b() {
        // Kinds 0 to 10 all return the same extras. Any other kind casts owner to a1.m_2, calls c
        // on every entry of f and returns unit, so owner must have that type.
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
                a1.m_2 state = (a1.m_2) owner;

                for (a1.j_2 entry : (Iterable<a1.j_2>) state.f.getValue()) {
                    state.c(entry);
                }
        }
        return r8.i_2.a;
    }
}
