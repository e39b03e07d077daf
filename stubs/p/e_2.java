// Stand-in for constraintlayout-core's Pools.SimplePool (package-private in the real library),
// built as (capacity, R8 tag).
package p;

public final class e_2 {
    public final Object[] pool;

    public e_2(int capacity, int tag) {
        this.pool = new Object[capacity];
    }
}
