/*
 * Mutable pair of ints; both fields can be reassigned after construction.
 */
package windowinsets;

public final class IntPair {
    public int first, second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
