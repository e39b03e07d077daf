// Stand-in for the Tink primitive type (R8-merged) that the PrimitiveSet builder copy holds.
package j6;

public class f_2 {
}
