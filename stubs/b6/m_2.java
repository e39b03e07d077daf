// Stand-in for Tink's PrimitiveSet.Entry, whose constructor is package-private in the real class:
// a() is getIdentifier().
package b6;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.OutputPrefixType;

public final class m_2 {
    /**
     * The fields are public in this stub, whereas Tink's Entry keeps them private and exposes them
     * only through getters.
     */
    public final Object fullPrimitive;
    public final Object primitive;
    public final byte[] identifier;
    public final KeyStatusType status;
    public final OutputPrefixType outputPrefixType;
    public final int keyId;
    public final String keyType;
    public final Key key;

    public m_2(Object fullPrimitive, Object primitive, byte[] identifier, KeyStatusType status, OutputPrefixType outputPrefixType, int keyId, String keyType, Key key) {
        this.fullPrimitive = fullPrimitive;
        this.primitive = primitive;
        this.identifier = identifier;
        this.status = status;
        this.outputPrefixType = outputPrefixType;
        this.keyId = keyId;
        this.keyType = keyType;
        this.key = key;
    }

    public final byte[] a() {
        return identifier == null ? null : identifier.clone();
    }
}
