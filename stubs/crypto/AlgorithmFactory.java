// Stand-in for Tink's EngineWrapper as the merged MultiFactory2 implements it (digests and key
// factories by algorithm and provider).
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface AlgorithmFactory {
    Object createDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
