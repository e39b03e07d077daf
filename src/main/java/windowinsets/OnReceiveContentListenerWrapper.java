/*
 * Converts each platform content payload to its compat form, hands it to the androidx listener,
 * and converts the listener's result back.
 */
package windowinsets;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import androidx.core.view.ContentInfoCompat;

import java.util.Objects;


/**
 * Adapts a {@link ReceiveContentListener} to the platform {@link OnReceiveContentListener}.
 */
public final class OnReceiveContentListenerWrapper implements OnReceiveContentListener {
    public final androidx.core.view.OnReceiveContentListener callback;

    public OnReceiveContentListenerWrapper(androidx.core.view.OnReceiveContentListener callback) {
        this.callback = callback;
    }

    @Override
    public final ContentInfo onReceiveContent(View view, ContentInfo payload) {
        final ContentInfoCompat payloadCompat = ContentInfoCompat.toContentInfoCompat(payload);
        final ContentInfoCompat result =
                callback.onReceiveContent(view, payloadCompat);
        // A null result means all content was consumed. If the compat object comes back unchanged,
        // the original payload is returned so the caller keeps its own instance. Any other result
        // is converted, and a null conversion throws NullPointerException.
        if (result == null) {
            return null;
        } else if (result == payloadCompat) {
            return payload;
        } else {
            ContentInfo resultFwk = result.toContentInfo();
            return Objects.requireNonNull(resultFwk);
        }
    }
}
