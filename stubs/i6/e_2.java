// Stand-in for Tink internal.KeySerializer as R8 built it for one key type (a lambda-backed subclass,
// not the public factory form).
package i6;

import com.google.crypto.tink.util.Bytes;

public final class e_2 {
    public final Object key;

    public e_2(Class keyClass) {
        this.key = keyClass;
    }
}
