/*
 * Creation extras that can be changed. Entries from the initial extras are copied into this
 * object's map, and set and get read and write that map directly.
 */
package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class MutableCreationExtras extends CreationExtras {
    /**
     * The int argument is not used; this constructor always starts from the empty extras.
     */
    public MutableCreationExtras(int defaultsMask) {
        this(CreationExtras.Empty.INSTANCE);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.getMap$lifecycle_viewmodel_release().putAll(initialExtras.getMap$lifecycle_viewmodel_release());
    }

    public final void set(CreationExtras.Key key, Object t) {
        this.getMap$lifecycle_viewmodel_release().put(key, t);
    }

    public final Object get(CreationExtras.Key key) {
        return this.getMap$lifecycle_viewmodel_release().get(key);
    }

}
