/*
 * Gathers unrelated static helpers and a few instance callbacks in one class. The static methods
 * build a Room credentials database, navigation back stack entries, query strings, line paths and
 * quoted trigger names. One static method removes whole emoji spans around a collapsed cursor,
 * using two surrogate-aware walkers to turn code-point counts into char offsets. Instances act as
 * a preference summary provider and as a callback that maps numeric install result codes to log
 * messages. PerformanceLogger fills the sharedInstance field lazily.
 */
package util;


import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Path;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiSpan;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavType;
import androidx.navigation.NavViewModelStoreProvider;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fentario.ilias.R;
import com.fentario.ilias.auth.models.CredentialsDatabase;



import profile.ProfileInstallCallback;


import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class AppHelpers implements Preference.SummaryProvider, ProfileInstallCallback {

    /**
     * Set lazily by the PerformanceLogger constructor, using the Object constructor, while holding
     * the lock on AppHelpers.class.
     */
    public static AppHelpers sharedInstance;
    public static AppHelpers secondaryInstance;

    /**
     * Wraps the name in backticks so it can serve as an SQL identifier. For table "users" and name
     * "INSERT" it returns `room_table_modification_trigger_users_INSERT`. Null checks report the
     * parameter names tableName and triggerType.
     */
    public static String triggerTableName(String table, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(table, "tableName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "triggerType");
        return "`room_table_modification_trigger_" + table + '_' + name + "`";
    }

    @Override
    public final void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Turns a result code into its constant name and logs it under one tag. A code with no case,
     * such as 9, logs an empty message at debug level.
     */
    @Override
    public final void logResult(final int code, final Object profileLoaderThrowable) {
        final String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Only these three codes read the second argument. It is cast to Throwable, so for them
        // callers must pass a Throwable or null, or the cast throws ClassCastException.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, (Throwable) profileLoaderThrowable);
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    /**
     * Opens the Room database file named "credential". The listed migrations are tried first. When
     * no migration path covers a version change, fallbackToDestructiveMigration lets Room drop and
     * recreate the tables, losing stored credentials instead of failing to open.
     */
    public static CredentialsDatabase buildCredentialsDatabase(final Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        final RoomDatabase.Builder builder = Room.databaseBuilder(context, CredentialsDatabase.class, "credential");
        builder.addMigrations(CredentialsDatabase.MIGRATIONS);
        builder.fallbackToDestructiveMigration();

        return (CredentialsDatabase) builder.build();
    }

    /**
     * Creates a back stack entry with a freshly generated id.
     */
    public static NavBackStackEntry newEntry(final Context context, final NavDestination destination, final Bundle arguments, final Lifecycle.State parentLifecycleState, final NavViewModelStoreProvider parentViewModelState) {
        // A random UUID keeps ids distinct even when several entries share one destination.
        final String id = UUID.randomUUID().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentLifecycleState, "hostLifecycleState");

        // The trailing null is the saved state, so the entry starts with nothing restored.
        return NavBackStackEntry.Companion.create(
                context,
                destination,
                arguments,
                parentLifecycleState,
                parentViewModelState,
                id,
                null
        );
    }

    public void setTracing(boolean tracingEnabled) {
    }

    public void setDiagnostic(boolean enabled) {

    }

    public boolean handlesSpannable(Spannable spannable) {
        return false;
    }


    /**
     * Builds url?k1=v1&k2=v2 with every key and value form-encoded as UTF-8, so a space becomes +.
     * Pairs follow HashMap iteration order, not insertion order. A null or empty map returns url
     * unchanged, with no '?'.
     */
    public static String appendQueryParams(String url, HashMap<String, String> params) {
        String query = "";
        if (params != null && params.keySet().size() != 0) {
            try {
                StringBuilder sb = new StringBuilder();
                int paramsCount = params.keySet().size();
                int index = 0;
                for (String key : params.keySet()) {
                    String value = params.get(key);
                    sb.append(URLEncoder.encode(key, "UTF-8"))
                            .append('=')
                            .append(URLEncoder.encode(value, "UTF-8"));

                    // The separator goes only between pairs. With 3 pairs, indexes 0 and 1 append
                    // '&' and index 2 (paramsCount - 1) does not.
                    if (index != paramsCount - 1) {
                        sb.append('&');
                    }

                    index = index + 1;
                }
                query = sb.toString();
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("Encoding not supported: UTF-8", e);
            }
            return url + "?" + query;
        }
        return url;
    }

    /**
     * Returns a new Path holding a single straight segment.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        final Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Handles a delete-around-cursor request when an emoji span is involved. It widens the range
     * to cover every EmojiSpan it touches, deletes that range in one batch edit and returns true.
     * It returns false without changing text on negative lengths, null arguments, a missing or
     * non-collapsed selection, an unresolvable code-point range, or a range with no emoji span.
     */
    public static boolean deleteEmojiSpans(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable == null || inputConnection == null || beforeLength < 0 || afterLength < 0) {
            return false;
        } else {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // only a collapsed cursor is handled
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false;
            }
            int deleteFrom;
            int deleteTo;
            // In code-point mode the counts are walked char by char so that a surrogate pair
            // counts as one. Otherwise they are char counts clamped to the text, e.g. cursor 5
            // with beforeLength 8 gives deleteFrom 0.
            if (inCodePoints) {
                deleteFrom = deleteBackwardUntil(editable, selectionStart, Math.max(beforeLength, 0));
                deleteTo = deleteForwardUntil(editable, selectionEnd, Math.max(afterLength, 0));
            } else {
                deleteFrom = Math.max(selectionStart - beforeLength, 0);
                deleteTo = Math.min(selectionEnd + afterLength, editable.length());
            }

            // Only the code-point walkers return -1, for bad arguments or a broken surrogate pair.
            if (deleteFrom != -1 && deleteTo != -1) {
                EmojiSpan[] emojiSpans = editable.getSpans(deleteFrom, deleteTo, EmojiSpan.class);
                boolean hasEmojiSpans = emojiSpans != null && emojiSpans.length > 0;

                if(!hasEmojiSpans) {
                    return false;
                }

                // Grows the range to whole spans so no emoji is cut in half: a range 4..6 touching
                // a span at 3..7 becomes 3..7.
                for (int i = 0; i < emojiSpans.length; ++i) {
                    EmojiSpan emojiSpan = emojiSpans[i];
                    int start = editable.getSpanStart(emojiSpan);
                    int end = editable.getSpanEnd(emojiSpan);
                    deleteFrom = Math.min(start, deleteFrom);
                    deleteTo = Math.max(end, deleteTo);
                }

                deleteFrom = Math.max(deleteFrom, 0);
                deleteTo = Math.min(deleteTo, editable.length());
                // The batch edit lets the input connection treat the deletion as one change.
                inputConnection.beginBatchEdit();
                editable.delete(deleteFrom, deleteTo);
                inputConnection.endBatchEdit();
            } else {
                return false;
            }

            return true;
        }
    }

    /**
     * Returns the char offset reached after stepping forward over amount code points from end,
     * counting a high-low surrogate pair as one. Reaching the end of the text early returns
     * length, so the count clamps. It returns -1 for bad arguments, a lone low surrogate, a high
     * surrogate not followed by a low one, or text ending inside a pair. Example: with "a" + pair
     * + "b", end 0 and amount 2, it steps over a to index 1, then over the pair to index 3.
     */
    private static int deleteForwardUntil(CharSequence text, int end, int amount) {
        int index = end;
        // true after a high surrogate whose low half is still to come
        boolean seenLastChar = false;
        int length = text.length();
        if (index < 0 || length < index || amount < 0) {
            return -1;
        }

        while (true) {
            if (amount == 0) {
                return index;
            }

            if (index >= length) {
                return seenLastChar ? -1 : length;
            }

            char current = text.charAt(index);
            if (seenLastChar) {
                if (!Character.isLowSurrogate(current)) {
                    return -1;
                }
                --amount;
                ++index;
                seenLastChar = false;
            } else if (!Character.isSurrogate(current)) {
                --amount;
                ++index;
            } else if (Character.isLowSurrogate(current)) {
                return -1;
            } else {
                ++index;
                seenLastChar = true;
            }
        }
    }

    /**
     * Mirrors deleteForwardUntil going left: a low surrogate must be preceded by its high half. It
     * returns the offset reached, 0 if the text starts first, or -1 on bad arguments or a broken
     * pair. Example: with "a" + pair, start 3 and amount 1, it reads the low half at 2 and the
     * high half at 1, then returns 1.
     */
    private static int deleteBackwardUntil(CharSequence text, int start, int amount) {
        int index = start;
        // true after a low surrogate whose high half is still to come
        boolean seenLastChar = false;
        if (index < 0 || text.length() < index || amount < 0) {
            return -1;
        }

        while (true) {
            if (amount == 0) {
                return index;
            }

            --index;
            if (index < 0) {
                return seenLastChar ? -1 : 0;
            }

            char current = text.charAt(index);
            if (seenLastChar) {
                if (!Character.isHighSurrogate(current)) {
                    return -1;
                }
                --amount;
                seenLastChar = false;
            } else if (!Character.isSurrogate(current)) {
                --amount;
            } else if (Character.isHighSurrogate(current)) {
                return -1;
            } else {
                seenLastChar = true;
            }
        }
    }



    public AppHelpers() {

    }

    public AppHelpers(Object unused) {
    }

    /**
     * getInt throws JSONException when commitmentPaymentsCount is missing or not numeric, while
     * optInt tolerates a missing second key.
     */
    public AppHelpers(JSONObject object) throws JSONException {
        object.getInt("commitmentPaymentsCount");
        object.optInt("subsequentCommitmentPaymentsCount");
    }


    /**
     * Returns newRepository when repository is null, and repository when both are the same object.
     * Otherwise it throws, with s and s2 placed in the message as the expected and found text,
     * followed by the raw typedValue data.
     */
    public static NavType checkResourceType(final TypedValue typedValue, final NavType repository, final NavType newRepository, final String s, final String s2) throws XmlPullParserException {
        if (repository == null || repository == newRepository) {
            return (repository == null) ? newRepository : repository;
        }
        throw new XmlPullParserException("Type is " + s + " but found " + s2 + ": " + typedValue.data);
    }

    /**
     * Casts to EditTextPreference, so it may only be attached to such preferences. Null or empty
     * text shows the not_set string instead.
     */
    @Override
    public final java.lang.CharSequence provideSummary(final Preference preference) {
        final EditTextPreference editTextPreference = (EditTextPreference) preference;
        return TextUtils.isEmpty(editTextPreference.getText()) ? editTextPreference.getContext().getString(R.string.not_set) : editTextPreference.getText();
    }

    /**
     * Returns the signature array of the package named s. getPackageInfo throws
     * NameNotFoundException when no such package is installed.
     */
    public Signature[] getSignatures(final PackageManager packageManager, final String s) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(s, 64).signatures;
    }

}
