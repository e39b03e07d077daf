// Stand-in for Firebase components' ComponentRegistrarProcessor (firebase-components, not served).
package registrars;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List process(ComponentRegistrar registrar);
}
