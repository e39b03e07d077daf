package windowinsets;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import content.PlatformContentInfo;

import java.util.Objects;

import widget.OnReceiveContentAdapter;

/**
 * Adapts a {@link ReceiveContentListener} to the platform {@link OnReceiveContentListener}.
 */
public final class OnReceiveContentListenerWrapper implements OnReceiveContentListener {
    public final ReceiveContentListener callback;

    public OnReceiveContentListenerWrapper(ReceiveContentListener callback) {
        this.callback = callback;
    }

    @Override
    public final ContentInfo onReceiveContent(View view, ContentInfo payload) {
        final ContentInfoCompat payloadCompat = new ContentInfoCompat(new PlatformContentInfo(payload));
        final ContentInfoCompat result =
                ((OnReceiveContentAdapter) callback).onReceiveContent(view, payloadCompat);
        if (result == null) {
            return null;
        } else if (result == payloadCompat) {
            return payload;
        } else {
            ContentInfo resultFwk = result.mCompat.getWrapped();
            // Throws NullPointerException if the returned wrapper holds no platform content.
            return Objects.requireNonNull(resultFwk);
        }
    }
}
