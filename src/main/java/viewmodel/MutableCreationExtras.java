package viewmodel;

import viewmodel.a_2;
import viewmodel.b_2;
import viewmodel.c_2;

public final class MutableCreationExtras extends c_2 {
    /**
     * defaultsMask is not used. Every instance built this way starts from the a_2.b entries.
     */
    public MutableCreationExtras(int defaultsMask) {
        this(a_2.b);
    }

    public MutableCreationExtras(c_2 initialExtras) {
        super();
        i6.b_2.k("initialExtras", initialExtras);
        this.a.putAll(initialExtras.a);
    }

    /**
     * Setting an existing key again replaces its earlier value.
     */
    public final void set(b_2 key, Object t) {
        this.a.put(key, t);
    }

    public final Object a(b_2 key) {
        return this.a.get(key);
    }

}
