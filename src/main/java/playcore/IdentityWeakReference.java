/*
 * Weak reference to a throwable, used as a map key by identity. hash is fixed at construction from
 * System.identityHashCode. Two references are equal when their hashes match and they point to the
 * same object, so a fresh lookup key finds the stored key for the same throwable.
 */
package playcore;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class IdentityWeakReference extends WeakReference {
    public final int hash;

    public IdentityWeakReference(Throwable th, ReferenceQueue referenceQueue) {
        super(th, referenceQueue);
        this.hash = System.identityHashCode(th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != IdentityWeakReference.class) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        IdentityWeakReference identityWeakReference = (IdentityWeakReference) obj;
        return this.hash == identityWeakReference.hash && get() == identityWeakReference.get();
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
