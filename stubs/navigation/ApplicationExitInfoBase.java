// Stand-in for the navigator-name cache of androidx.navigation's NavigatorProvider (private there).
package navigation;

import java.util.HashMap;

public final class ApplicationExitInfoBase {
    public static final HashMap<Class<?>, String> navigatorNames = new HashMap<>();
}
