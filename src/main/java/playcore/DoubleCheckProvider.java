/*
 * Caches the first value a wrapped provider returns, using double-checked locking on volatile
 * fields. get2 reads instance without the lock. Only while instance still holds the UNINITIALIZED
 * sentinel does it lock, check again, call the factory, store the result and drop the factory.
 * provider and lazy return their argument as it is when it is already of the needed kind.
 */
package playcore;

import java.util.Objects;

public final class DoubleCheckProvider implements Provider2, Attributes {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider2 factory;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider2 provider2) {
        this.factory = provider2;
    }

    public static Provider2 provider(Provider2 provider2) {
        return provider2 instanceof DoubleCheckProvider ? provider2 : new DoubleCheckProvider(provider2);
    }

    public static Attributes lazy(Provider2 provider2) {
        return provider2 instanceof Attributes ? (Attributes) provider2 : new DoubleCheckProvider((Provider2) Objects.requireNonNull(provider2));
    }

    @Override
    public final Object get2() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.factory.get2();
                    Object obj3 = this.instance;
                    // The factory may call get2 again through a cycle. If that inner call stored a
                    // different value, this throws; the same value is accepted.
                    if (obj3 != obj2 && obj3 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // The factory is released once the value is fixed; later calls return before
                    // they reach it.
                    this.factory = null;
                }
            }
        }
        return obj;
    }
}
