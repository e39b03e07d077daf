// Stand-in for Tink's PrimitiveSet.Prefix (private in the real class): an identifier usable as a
// map key.
package b6;

import java.util.Arrays;

public final class n_2 {
    public final byte[] prefix;

    public n_2(byte[] prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof n_2 && Arrays.equals(prefix, ((n_2) other).prefix);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(prefix);
    }
}
