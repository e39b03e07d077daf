// Stand-in for Play Core asset-pack extraction internals (outside internal, not served).
package extraction;

import android.content.Intent;

public class OsInfo {
    public IntentHandler intentHandler;

    public interface IntentHandler {
        void handle(Intent intent);
    }
}
