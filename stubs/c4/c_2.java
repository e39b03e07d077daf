// Stand-in for GMS DynamiteModule.VersionPolicy.SelectionResult: local and remote versions and the choice.
package c4;

public final class c_2 {
    public int a;
    public int b;
    public int c;
}
