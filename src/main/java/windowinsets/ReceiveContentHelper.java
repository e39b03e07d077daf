package windowinsets;

import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

import java.util.Objects;

/**
 * Helpers for the rich content receiving APIs of {@link android.view.View}.
 */
public abstract class ReceiveContentHelper {

    /**
     * Sets the listener that receives rich content of the given MIME types, or clears it
     * when {@code listener} is null.
     *
     * @param view The target for which to set the listener.
     * @param mimeTypes The MIME types that this listener supports.
     * @param listener The listener to be triggered when rich content is committed, or null.
     */
    public static void setOnReceiveContentListener(
            View view,
            String[] mimeTypes,
            OnReceiveContentListener listener) {
        // A null listener clears any listener for these MIME types. A non-null one is wrapped so
        // the platform can call it.
        if (listener == null) {
            view.setOnReceiveContentListener(mimeTypes, null);
        } else {
            OnReceiveContentListenerWrapper wrapper =
                    new OnReceiveContentListenerWrapper(listener);
            view.setOnReceiveContentListener(mimeTypes, wrapper);
        }
    }

    /**
     * Returns the MIME types accepted by the listener attached to the provided view.
     *
     * @return the MIME types for the attached listener
     */
    public static String[] getReceiveContentMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    /**
     * Passes the content to the view.
     *
     * @param view The target for the content.
     * @param payload The content to be inserted.
     * @return null if all of the content was handled, the same {@code payload} instance if it
     *      came back unchanged, or a new wrapper for the remaining content.
     */
    public static ContentInfoCompat performReceiveContent(
            View view, ContentInfoCompat payload) {
        ContentInfo fwk = payload.toContentInfo();
        // Throws NullPointerException if the payload wraps no platform ContentInfo.
        Objects.requireNonNull(fwk);
        ContentInfo result = view.performReceiveContent(fwk);
        if (result == null) {
            return null;
        } else if (result == fwk) {
            return payload;
        } else {
            // Only part of the content was consumed; the remainder gets a new wrapper.
            return ContentInfoCompat.toContentInfoCompat(result);
        }
    }
}
