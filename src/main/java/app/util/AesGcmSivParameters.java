package app.util;

import java.util.Objects;

/** Parameters of an AES-GCM-SIV key: the key size and the variant. */
public final class AesGcmSivParameters extends Parameters {

  public final int keySize;
  public final com.google.crypto.tink.aead.AesGcmSivParameters.Variant variant;

  /**
   * @param keySize the key size in bytes
   * @param variant the variant
   */
  public AesGcmSivParameters(int keySize, com.google.crypto.tink.aead.AesGcmSivParameters.Variant variant) {
    // Neither value is checked here; any int and a null variant are accepted.
    this.keySize = keySize;
    this.variant = variant;
  }

  @Override
  public final boolean equals(Object o) {
    // instanceof also rejects null. Variant is compared with ==, and hashCode uses the same two
    // fields, so equal objects hash alike.
    if (!(o instanceof AesGcmSivParameters)) {
      return false;
    }
    AesGcmSivParameters that = (AesGcmSivParameters) o;
    return that.keySize == keySize && that.variant == variant;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(keySize, variant);
  }

  @Override
  public final String toString() {
    return new StringBuilder("AesGcmSiv Parameters (variant: ").append(variant).append(", ").append(keySize).append("-byte key)").toString();
  }
}
