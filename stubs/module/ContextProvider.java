// Stand-in for Play Core's dagger context module provider (not served).
package module;

import android.content.Context;

public interface ContextProvider {
    Context get();
}
