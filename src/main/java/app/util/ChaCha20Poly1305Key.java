/*
 * Validates the variant, id requirement and key length for a ChaCha20-Poly1305 key and returns a
 * new key object once every check passes.
 */
package app.util;

import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/** An {@link ChaCha20Poly1305Key} is a 256bit ChaCha20Poly1305Key with a specified idRequirement. */
public final class ChaCha20Poly1305Key extends Key {

  /**
   * NO_PREFIX needs a null idRequirement and every other variant a non-null one; the key must be
   * exactly 32 bytes, so a 16-byte key throws with "not 16". The id checks run before the size
   * check.
   */
  public static ChaCha20Poly1305Key create(
      ChaCha20Poly1305Parameters.Variant variant,
      SecretBytes key,
      Integer idRequirement)
      throws GeneralSecurityException {
    if (variant != ChaCha20Poly1305Parameters.Variant.NO_PREFIX && idRequirement == null) {
      throw new GeneralSecurityException(
          "For given Variant " + variant + " the value of idRequirement must be non-null");
    }
    if (variant == ChaCha20Poly1305Parameters.Variant.NO_PREFIX && idRequirement != null) {
      throw new GeneralSecurityException(
          "For given Variant NO_PREFIX the value of idRequirement must be null");
    }
    if (key.size() != 32) {
      throw new GeneralSecurityException(
          "ChaCha20Poly1305 key must be constructed with key of length 32 "
              + "bytes, not "
              + key.size());
    }
    // The output prefix is computed for the variant but not stored.
    if (variant == ChaCha20Poly1305Parameters.Variant.NO_PREFIX) {
      Bytes.copyFrom(new byte[0]);
    } else if (variant == ChaCha20Poly1305Parameters.Variant.CRUNCHY) {
      // Five bytes: a marker byte, 0 here and 1 for TINK, then the id in big-endian order, so id 1
      // gives 0,0,0,0,1.
      Bytes.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(idRequirement).array());
    } else if (variant == ChaCha20Poly1305Parameters.Variant.TINK) {
      Bytes.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(idRequirement).array());
    } else {
      // Also reached for a null variant with a non-null id, which gets past both id checks.
      throw new IllegalStateException("Unknown Variant: " + variant);
    }
    return new ChaCha20Poly1305Key();
  }
}
