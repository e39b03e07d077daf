// Stand-in for Firebase components' LazySet (not served): pending providers (a), resolved values (b).
package w6;

import java.util.Set;

public class n_2 {
    public Set a;
    public Set b;
}
