// Stand-in for Tink internal.ParametersSerializer as R8 built it for one key type (a lambda-backed subclass,
// not the public factory form).
package i6;

import com.google.crypto.tink.util.Bytes;

public final class m_2 {
    public final Object key;

    public m_2(Class parametersClass) {
        this.key = parametersClass;
    }
}
