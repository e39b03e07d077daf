package gms.client;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fentario.ilias.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Builds and shows the app's alert dialogs: a title, a plain or HTML (spanned) text and up to two
 * buttons. Java callers pass the Kotlin-style defaults mask: a set bit n means "argument n takes its
 * default"; only {@code cancelable} (argument 8) has a default other than the null passed.
 */
public final class DialogUtils {
    private static final int DEFAULT_CANCELABLE = 1 << 8;

    private DialogUtils() {
    }

    public static void showDialog(Context context, String title, String message, Spanned spanned, String positive,
                                  String negative, DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener, boolean cancelable, int defaultsMask) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setCancelable((defaultsMask & DEFAULT_CANCELABLE) != 0 || cancelable);
        if (title != null) builder.setTitle(title);
        if (spanned != null) builder.setMessage(spanned);
        else if (message != null) builder.setMessage(message);
        if (positive != null) builder.setPositiveButton(positive, positiveListener);
        if (negative != null) builder.setNegativeButton(negative, negativeListener);
        AlertDialog dialog = builder.show();
        TextView text = dialog.findViewById(android.R.id.message);
        // Links in an HTML text open when tapped.
        if (spanned != null && text != null) text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The same dialog, with the arguments in the order of the login screen's error dialogs. */
    public static void showDialog(Context context, String title, String message, String positive, String negative,
                                  DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener, Spanned spanned, int defaultsMask) {
        showDialog(context, title, message, spanned, positive, negative, positiveListener, negativeListener, true, 0);
    }

    public static void showDialog(Context context, String title, String message, String positive, String negative,
                                  DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener) {
        showDialog(context, title, message, null, positive, negative, positiveListener, negativeListener, true, 0);
    }

    public static void showMessageDialog(Context context, String title, String message, Spanned spanned, String positive,
                                         String negative, DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener, boolean cancelable,
                                         int defaultsMask) {
        showDialog(context, title, message, spanned, positive, negative, positiveListener, negativeListener, cancelable,
                defaultsMask);
    }

    /** A dialog whose HTML text sits in its own view, with clickable links. */
    public static void showSpannedDialog(Context context, String title, LayoutInflater inflater, Spanned spanned,
                                         String positive, String negative,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        View view = inflater.inflate(R.layout.dialog_spanned_text, null);
        TextView text = view.findViewById(R.id.dialog_spanned_text);
        text.setText(spanned);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .show();
    }
}
