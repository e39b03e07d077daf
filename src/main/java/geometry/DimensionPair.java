package geometry;

/** Base class holding two int values. */
public abstract class DimensionPair {

    /**
     * Both values are fixed at construction and cannot change afterwards.
     */
    public final int first, second;

    public DimensionPair(int x, int y) {
        this.first = x;
        this.second = y;
    }
}
