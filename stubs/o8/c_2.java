// Stand-in for an outside constant holder (R8-merged, not identified, not served): f is the
// default value LineDao's JSON role starts from.
package o8;

public final class c_2 {
    public static final Object f = new Object();
}
