// Stand-in for androidx.core's InputContentInfoCompat implementation interface (private in the real
// library).
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoImpl {
    Uri getUri();

    ClipDescription getClipData();

    Uri getDataUri();

    void onStart();

    Object getNullValue();
}
