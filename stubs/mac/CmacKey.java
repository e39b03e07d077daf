// Stand-in for Tink's AesCmacKey, whose constructor is private in the real library: parameters and
// output prefix.
package mac;

import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.util.Bytes;

public final class CmacKey {
    public final AesCmacParameters parameters;
    public final Bytes outputPrefix;

    public CmacKey(AesCmacParameters parameters, Bytes outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }
}
