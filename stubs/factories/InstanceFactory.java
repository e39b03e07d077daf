// Stand-in for Tink's EngineWrapper (an internal factory of JCE engines by algorithm and provider).
package factories;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface InstanceFactory {
    Object newInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
