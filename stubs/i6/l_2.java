// Stand-in for Tink internal.ParametersParser as R8 built it for one key type (a lambda-backed subclass,
// not the public factory form).
package i6;

import com.google.crypto.tink.util.Bytes;

public final class l_2 {
    public final Object key;

    public l_2(Bytes typeUrl) {
        this.key = typeUrl;
    }
}
