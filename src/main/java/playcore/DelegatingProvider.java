/*
 * Forwards get2 to a delegate set after construction. Calling get2 before delegate is assigned
 * throws IllegalStateException.
 */
package playcore;

public final class DelegatingProvider implements Provider2 {
    public Provider2 delegate;

    @Override
    public final Object get2() {
        Provider2 provider2 = this.delegate;
        if (provider2 != null) {
            return provider2.get2();
        }
        throw new IllegalStateException();
    }
}
