// Stand-in for Tink internal.KeyParser as R8 built it for one key type: the parse function and
// the type URL it answers.
package i6;

import com.google.crypto.tink.util.Bytes;

public final class c_2 {
    public final Object parser;
    public final Bytes typeUrl;

    public c_2(Object parser, Bytes typeUrl) {
        this.parser = parser;
        this.typeUrl = typeUrl;
    }
}
