// Stand-in for play-services-measurement's phenotype flag registry (not served).
package flags;

import java.util.HashMap;

public final class FlagRegistry {
    public static final HashMap flags = new HashMap();
}
