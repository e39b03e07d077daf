// Stand-in for constraintlayout-core's SolverVariable as the solver copies read it: q is its goal
// strength vector, package-private in the real class.
package p;

public final class i_2 {
    public final float[] q = new float[9];
}
