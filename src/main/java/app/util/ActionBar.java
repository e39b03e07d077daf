/*
 * Declares an abstract action-bar base whose optional hooks default to doing nothing, alongside
 * unrelated static helpers: theme and text-appearance enforcement for custom views, HCT and L*
 * color math, file writing, deletion, sharing and logcat capture, Kotlin cast and Result helpers,
 * coroutine resumption and delay, and a routine that turns a Tink primitive set into monitoring
 * keyset info. The two obtain methods run checkThemeAttributes and then checkTextAppearance,
 * either of which can throw IllegalArgumentException, before any attributes are read. Several
 * helpers build on others: the voicemail path on the user path, dump attachment on logcat capture,
 * failure rethrowing on sneakyThrow, and the cast checks on throwClassCastException. Apart from
 * static final constants the class holds no shared state.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.FileProvider;

import com.fentario.ilias.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentMap;

import app.debug.DebugUtils;
import app.prefs.AppPrefs;
import app.tasks.HomeSupport;
import app.support.ModeHandler;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;

import com.google.android.material.color.utilities.ColorUtils;
import com.google.android.material.color.utilities.Hct;
import com.google.crypto.tink.KeyStatus;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.monitoring.MonitoringAnnotations;
import com.google.crypto.tink.monitoring.MonitoringKeysetInfo;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.markers.KMutableMap;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;



@SuppressWarnings("all")
public abstract class ActionBar {
    public ActionBar() {
    }

    public abstract Context getThemedContext();

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setNavigationMode(int mode);

    public abstract void setDisplayOptionsFlags(int options);

    public abstract void setIconified(boolean iconified);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setWindowTitle(CharSequence windowTitle);

    public abstract void invalidateOptionsMenu();

    public abstract boolean isShowing();

    public abstract void setCollapsible(boolean collapsible);

    public abstract int getDisplayOptions();

    public abstract boolean onMenuKeyEvent(int keyCode, KeyEvent event);

    /**
     * The non-abstract hooks below do nothing or report false or null, so a subclass overrides
     * only the ones it supports.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    public boolean onKeyShortcut(KeyEvent event) {
        return false;
    }

    public boolean hasNonEmptyTitle() {
        return false;
    }

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public ActionMode startActionMode(ActionMode.Callback callback) {
        return null;
    }

    public boolean hasExpandedActionView() {
        return false;
    }

    public boolean isActionModeShowing() {
        return false;
    }

    public static final int NONE = 0;

    public static final HomeSupport EMPTY_INSTANCE = new HomeSupport();
    public static final HomeSupport NULL_ARG_INSTANCE = new HomeSupport(null);

    public static final Symbol UNDEFINED_MARKER = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED_MARKER = new Symbol("REUSABLE_CLAIMED");

    /**
     * Holds a single attribute, so the stateListAnimator value sits at index 0 of any TypedArray
     * obtained with it.
     */
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[] {android.R.attr.stateListAnimator};

    public static final ModeHandler MODE_HANDLER = new ModeHandler(19);

    /**
     * Compares the java.vendor system property with the vendor string the Android runtime reports;
     * on another JVM, or when the property is unset, equals gives false.
     */
    public static boolean isAndroidRuntime() {
        return "The Android Project".equals(System.getProperty("java.vendor"));
    }

    // Color Stuff

    public static final int[] COLOR_PRIMARY_ATTRS = new int[] {R.attr.colorPrimary};
    /**
     * Checked by checkThemeAttributes when a component asks for a Material theme but the theme
     * does not resolve isMaterialTheme to true.
     */
    public static final int[] COLOR_PRIMARY_VARIANT_ATTRS = new int[] {R.attr.colorPrimaryVariant};


    /**
     * Returns matrix times vector: each output component is the dot product of one matrix row with
     * the vector, so the vector needs three entries and the matrix three rows of three. Example:
     * vector {1,2,3} with rows {0,0,1}, {0,1,0}, {1,0,0} gives {3,2,1}.
     */
    public static double[] multiplyVector(double[] vector, double[][] matrix) {
        // Multiply the matrix by the vector
        double r = vector[0] * matrix[0][0] + vector[1] * matrix[0][1] + vector[2] * matrix[0][2];
        double g = vector[0] * matrix[1][0] + vector[1] * matrix[1][1] + vector[2] * matrix[1][2];
        double b = vector[0] * matrix[2][0] + vector[1] * matrix[2][1] + vector[2] * matrix[2][2];

        return new double[] {r, g, b};
    }

    /**
     * Raises the tone to 70 when the rounded hue lies in 90..111, the rounded chroma is above 16
     * and the rounded tone is below 70, keeping the hue and chroma requested; any other color
     * comes back unchanged. Example: hue 100, chroma 30, tone 50 becomes Hct.from(100, 30, 70),
     * while chroma 16.4 rounds to 16 and leaves the color as it is.
     */
    public static Hct clampLabColor(Hct color) {
        boolean isWhite = Math.round(color.getHue()) >= 90 && Math.round(color.getHue()) <= 111;
        boolean isLightEnough = Math.round(color.getChroma()) > 16;
        boolean isDarkEnough = Math.round(color.getTone()) < 70;

        if (isWhite && isLightEnough && isDarkEnough) {
            return Hct.from(color.getHue(), color.getChroma(), 70.0);
        }

        return color;
    }



    /**
     * Lower-cases and then trims, so null and blank input both give the empty string; for example
     * "  Ab " becomes "ab".
     */
    public static String normalize(String full) {
        return toLowerOrEmpty(full).trim();
    }

    public static String toLowerOrEmpty(String str) {
        // A fixed locale keeps the result the same whatever the device language is.
        return (str != null) ? str.toLowerCase(Locale.ENGLISH) : "";
    }

    /**
     * The theme check and then the text-appearance check run first and may throw
     * IllegalArgumentException; only if both pass are the attributes read, and the caller must
     * recycle the returned array.
     */
    public static TypedArray obtainCheckedAttributes(
            Context context,
            AttributeSet set,
            int[] attrs,
            int defStyleAttr,
            int defStyleRes,
            int... checkForTextAppearancePrimaryResIds) {
        checkThemeAttributes(context, set, defStyleAttr, defStyleRes);
        checkTextAppearance(context, set, attrs, defStyleAttr, defStyleRes, checkForTextAppearancePrimaryResIds);
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Same checks in the same order as obtainCheckedAttributes, but the result is a
     * TintTypedArray, which the caller must also recycle.
     */
    public static TintTypedArray obtainWrappedAttributes(
            Context context,
            AttributeSet set,
            int[] attrs,
            int defStyleAttr,
            int defStyleRes,
            int... checkForTextAppearancePrimaryResIds) {
        checkThemeAttributes(context, set, defStyleAttr, defStyleRes);
        checkTextAppearance(context, set, attrs, defStyleAttr, defStyleRes, checkForTextAppearancePrimaryResIds);
        return TintTypedArray.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Takes two L* tones, converts each to luminance Y on a 0..100 scale and divides the larger
     * plus 5 by the smaller plus 5, so the result is at least 1 whatever the argument order.
     * Example: tones 100 and 0 give Y 100 and 0, so (100 + 5) / (0 + 5) = 21; equal tones give 1.
     */
    public static double contrastRatio(double color1, double color2) {
        color1 = ColorUtils.yFromLstar(color1);
        color2 = ColorUtils.yFromLstar(color2);

        double lightest = Math.max(color1, color2);
        double darkest = lightest != color2 ? color2 : color1;

        return (lightest + 5.0) / (darkest + 5.0);
    }


    /**
     * Index 1 of the ThemeEnforcement array is a boolean asking for a Material theme; when it is
     * set and the theme lacks a true isMaterialTheme, colorPrimaryVariant must resolve.
     * colorPrimary is required in every case.
     */
    public static void checkThemeAttributes(
            @NonNull Context context,
            @Nullable AttributeSet set,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(
                        set, R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        boolean checkMaterialTheme = a.getBoolean(1, false);
        // Recycled before the theme lookups, which do not read it.
        a.recycle();
        if (checkMaterialTheme) {
            // Check that the material theme or a descendant is used.
            TypedValue outValue = new TypedValue();
            // A non-boolean isMaterialTheme value still counts as resolved; only a missing
            // attribute or a boolean false falls through to the colorPrimaryVariant check.
            boolean materialThemeResolved =
                    context.getTheme().resolveAttribute(R.attr.isMaterialTheme, outValue, true)
                            && (outValue.type != TypedValue.TYPE_INT_BOOLEAN || outValue.data != 0);
            if (!materialThemeResolved) {
                checkThemeStyle(context, COLOR_PRIMARY_VARIANT_ATTRS, "Theme.MaterialComponents");
            }
        }
        checkThemeStyle(context, COLOR_PRIMARY_ATTRS, "Theme.AppCompat");
    }

    /**
     * Passes only if the current theme defines a value for every attribute in attrs; the first
     * missing one ends the loop, and the exception message names className as the theme to inherit
     * from.
     */
    public static void checkThemeStyle(
            @NonNull Context context, @NonNull final int[] attrs, String className) {
        TypedArray a = context.obtainStyledAttributes(attrs);
        boolean check = true;
        for (int i = 0; i < attrs.length; i++) {
            if (!a.hasValue(i)) {
                check = false;
                a.recycle();
                break;
            }
        }
        // The array is recycled exactly once on either path: inside the loop on the first miss, or
        // here when every attribute was found.
        if (check) {
            a.recycle();
        }
        if (!check) {
            throw new IllegalArgumentException(
                    String.join("", "The style on this component requires your app theme to be ",
                            className,
                            " (or a descendant)."));
        }
    }

    /**
     * Index 2 of ThemeEnforcement turns this check on; when it is off the method returns at once.
     * With ids given, each is an index into attrs whose resource id must be set; with none given,
     * index 0 of ThemeEnforcement must hold a resource. Any missing value throws.
     */
    public static void checkTextAppearance(
            @NonNull Context context,
            @Nullable AttributeSet set,
            @NonNull int[] attrs,
            int defStyleAttr,
            int defStyleRes,
            int... checkForTextAppearancePrimaryResIds) {
        TypedArray appearanceCheck =
                context.obtainStyledAttributes(
                        set, R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);

        boolean checkForTextAppearancePrimary =
                appearanceCheck.getBoolean(2, false);

        if (!checkForTextAppearancePrimary) {
            appearanceCheck.recycle();
            return;
        }

        boolean textAppearanceResFound = false;
        // An empty id list falls back to the theme-level text appearance rather than passing with
        // nothing checked.
        if (checkForTextAppearancePrimaryResIds.length != 0) {
            TypedArray a =
                    context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
            textAppearanceResFound = true;
            for (int i : checkForTextAppearancePrimaryResIds) {
                if (a.getResourceId(i, -1) == -1) {
                    textAppearanceResFound = false;
                    break;
                }
            }

            a.recycle();
        } else {
            textAppearanceResFound =
                    appearanceCheck.getResourceId(0, -1) != -1;
        }
        // Recycled only now because the else branch above still reads it.
        appearanceCheck.recycle();

        if (!textAppearanceResFound) {
            throw new IllegalArgumentException(
                    "This component requires that you specify a valid TextAppearance attribute. Update"
                            + " your app theme to inherit from Theme.MaterialComponents (or a descendant).");
        }
    }


    /**
     * Installs three elevation states; a StateListAnimator plays the entry for the first state set
     * the view matches, so order decides. An enabled, liftable, not-lifted view animates to 0, any
     * other enabled view to elevation, and a disabled view drops to 0 with no animation through
     * the empty catch-all set.
     */
    public static void applyElevationAnimator(@NonNull final View view, final float elevation) {
        int duration =
                view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator elevationAnimator = new StateListAnimator();
        // A negative id in a state set means that state must be off, so this entry matches only
        // while the view is not lifted; it must precede the plain enabled entry, which would
        // otherwise always match first.
        elevationAnimator.addState(
                new int[] {android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted},
                ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(duration));
        elevationAnimator.addState(
                new int[] {android.R.attr.state_enabled},
                ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(duration));
        elevationAnimator.addState(
                new int[0], ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(0));
        view.setStateListAnimator(elevationAnimator);
    }


    // androidx.core.view.inputmethod.EditorInfoCompat
    public static void setSurroundingText(EditorInfo editorInfo, @Nullable CharSequence textBeforeCursor,
                                          int contentSelHead, int contentSelEnd) {
        // An existing extras bundle is reused, so other extras already on the EditorInfo are kept.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // A SpannableStringBuilder built from the text is stored rather than the caller's object;
        // a null text is stored as null.
        SpannableStringBuilder localSsb =
                textBeforeCursor != null ? new SpannableStringBuilder(textBeforeCursor) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", localSsb);
        // Selection head and end are stored as given, with no range check against the text length.
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", contentSelHead);
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", contentSelEnd);
    }



    /**
     * Shared zero-length array for callers that need an empty String[] without allocating one.
     */
    public static final String[] EMPTY_STRINGS = new String[0];



    /**
     * Walks every entry in the primitive set, maps status ordinal 1, 2 or 3 to ENABLED, DISABLED
     * or DESTROYED and throws IllegalStateException for any other, then adds status, key id,
     * shortened type URL and prefix name to a builder carrying the set's annotations. The primary
     * key id is set only when the set has a primary.
     */
    public static void buildKeyset(PrimitiveSet handle) {
        MonitoringKeysetInfo.Builder keysetInfo = MonitoringKeysetInfo.newBuilder();
        MonitoringAnnotations annotations = handle.getAnnotations();
        keysetInfo.setAnnotations(annotations);
        Iterator iterator = handle.getAll().iterator();
        while (iterator.hasNext()) {
            // getAll yields one list of entries per element, hence the nested loop; the raw cast
            // assumes each element is such a list.
            for (PrimitiveSet.Entry toAdd : (List<PrimitiveSet.Entry>) iterator.next()) {
                KeyStatus status;
                switch (toAdd.getStatus().ordinal()) {
                    case 1:
                        status = KeyStatus.ENABLED;
                        break;
                    case 2:
                        status = KeyStatus.DISABLED;
                        break;
                    case 3:
                        status = KeyStatus.DESTROYED;
                        break;
                    default:
                        throw new IllegalStateException("Unknown key status");
                }
                String typeUrl = toAdd.getKeyType();
                // The prefix is 34 characters long, so substring(34) strips exactly it:
                // type.googleapis.com/google.crypto.tink.AesGcmKey becomes tink.AesGcmKey, while
                // URLs under any other prefix stay unchanged.
                if (typeUrl.startsWith("type.googleapis.com/google.crypto.")) {
                    typeUrl = typeUrl.substring(34);
                }
                String prefixType = toAdd.getOutputPrefixType().name();
                keysetInfo.addEntry(status, toAdd.getKeyId(), typeUrl, prefixType);
            }
        }

        PrimitiveSet.Entry primary = handle.getPrimary();
        if (primary != null) {
            int primaryKeyId = primary.getKeyId();
            keysetInfo.setPrimaryKeyId(primaryKeyId);
        }

        // A GeneralSecurityException from build is rethrown unchecked as IllegalStateException.
        try {
            keysetInfo.build();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }

    }









    /**
     * Appends the specified {@code element} to the given [appendable] using the standard rules of
     * string templates and content restrictions.
     *
     * Every object is converted to a string as follows: If a [transform] function is provided in this
     * function, then it is applied to the element. Otherwise, if the element is [CharSequence], then
     * it is added to appendable as is. If the element is [Char], then one character is added to
     * appendable. In any other case, the element is converted to a string by [toString] call first,
     * and then the resulting string is appended to appendable.
     */
    public static final void appendElement(StringBuilder sb, Object element, Function1 transform) throws IOException {
        // The transform's result is cast to CharSequence, so a transform returning anything else
        // throws ClassCastException; a null element without a transform takes the CharSequence
        // branch, where StringBuilder appends the text null.
        if (transform != null) {
            Appendable appendable = sb;
            appendable.append((CharSequence) transform.invoke(element));
        } else if (element == null ? true : element instanceof CharSequence) {
            ((Appendable) sb).append((CharSequence) element);
        } else if (element instanceof Character) {
            ((Appendable) sb).append(((Character) element).charValue());
        } else {
            ((Appendable) sb).append((CharSequence) String.valueOf(element));
        }
    }

    /**
     * Throws for a collection marked as a Kotlin read-only type (KMappedMarker) without the
     * mutable marker; any other collection, including every plain Java one, is returned unchanged.
     */
    public static Collection castToMutableCollection(AbstractCollection collection)
    {
        if (collection instanceof KMappedMarker && !(collection instanceof KMutableCollection)) {
            throwClassCastException("kotlin.collections.MutableCollection", collection);
            // Never reached, since throwClassCastException always throws; it marks the branch as
            // one that does not return.
            throw null;
        }
        return collection;
    }

    /**
     * Same rule as castToMutableCollection applied to maps: a read-only Kotlin map without
     * KMutableMap throws ClassCastException.
     */
    public static Map castToMutableMap(LinkedHashMap map)
    {
        if (map instanceof KMappedMarker && !(map instanceof KMutableMap)) {
            throwClassCastException("kotlin.collections.MutableMap", map);
            throw null;
        }
        return map;
    }

    /**
     * Works out the arity: a FunctionBase reports its own, a plain Function0 counts as 0,
     * Function1 as 1 and anything else as 2; any arity other than 2 throws, while null passes.
     * Example: a FunctionBase reporting arity 3 is rejected.
     */
    public static void checkFunction2(Function2 function) {
        if (function != null && ((function instanceof FunctionBase ? ((FunctionBase) function).getArity() : function instanceof Function0 ? 0 : function instanceof Function1 ? 1 : 2) == 2 ? 1 : 0) == 0) {
                throwClassCastException("kotlin.jvm.functions.Function2", function);
                throw null;
            }
    }

    /**
     * The message uses the runtime class name, or null for a null element, as in "null cannot be
     * cast to kotlin.collections.MutableMap"; the trailing throw makes sure the method never
     * returns normally even if throwCce does.
     */
    public static void throwClassCastException(String expectedType, Object element) {
        String name = element == null ? "null" : element.getClass().getName();
        ClassCastException exception = new ClassCastException(name + " cannot be cast to " + expectedType);
        kotlin.jvm.internal.TypeIntrinsics.throwCce(exception);
        throw exception;
    }

    /**
     * Copies the bytes in 1024-byte chunks, creating missing parent directories and replacing any
     * existing content. Every failure inside the try, null bytes included, is logged and
     * swallowed, so the caller cannot tell whether the write happened; only a null filepath
     * throws, from the check before the try.
     */
    public static void writeByteArrayToFile(String filepath, byte[] bytes) {
        Intrinsics.checkNotNullParameter(filepath, "filepath");

        if (DebugUtils.debugLogging)
            Log.d("m", "writeByteArrayToFile: writing to " + filepath);


        try {
            InputStream in = new ByteArrayInputStream(bytes);

            File file = new File(filepath);

            File parent = file.getParentFile();
            // getParentFile is null for a bare file name, which has no directory to create.
            if (parent != null) {
                parent.mkdirs();
            }

            try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }

                out.flush();
            }
            in.close();
        } catch (Exception e) {
            Log.e("m", "Could not write bytes to " + filepath + ": " + e);
            e.printStackTrace();
        }
    }

    /**
     * Sizes a hash map so that capacity entries fit under a 0.75 load factor. Negative input comes
     * back as is, 0..2 get one more, counts below 2^30 are divided by 0.75, incremented and
     * truncated, and larger counts give Integer.MAX_VALUE. Example: 10 gives 10 / 0.75 + 1 =
     * 14.33, so 14; 2 gives 3.
     */
    public static final int mapCapacity(int capacity) {
        if(capacity < 0) return capacity;
        if(capacity < 3) return capacity + 1;
        if(capacity < 1073741824) {
            return (int) (capacity / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }


    /**
     * The authority is the package name plus .fileprovider, which must match a FileProvider the
     * app declares, or getUriForFile throws IllegalArgumentException. The file is offered as a
     * text/plain stream through a chooser titled with the share string.
     */
    public static void shareFile(Context context, File file) {
        Uri data = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);

        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_STREAM, data);
        i.setType("text/plain");
        Intent shareIntent = Intent.createChooser(i, context.getString(R.string.dialog_action_share));
        ContextCompat.startActivity(context, shareIntent, null);
    }

    /**
     * Dumps the device log (logcat -d) into file, appending, or, when file is null, into
     * files/log.txt (the developer screen's log file, rewritten on each call).
     */
    public static File collectLogcat(Context context, File file) throws IOException, InterruptedException {
        boolean append = file != null;
        if (file == null) file = new File(context.getFilesDir(), "log.txt");
        // logcat -d prints the buffered log and exits, so the read loop below reaches end of
        // stream.
        Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d"});
        try (InputStream in = process.getInputStream(); FileOutputStream out = new FileOutputStream(file, append)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
        }
        // Output is read to the end before waitFor, so the process cannot stall on a full pipe
        // while this thread waits for it.
        process.waitFor();
        return file;
    }

    /** Appends the device log to a dump file about to be sent; without a log the dump goes alone. */
    public static void attachDumpFile(Context context, File file) {
        // Errors are logged and dropped, so the caller carries on and the file keeps whatever was
        // written before the failure. A null file is not rejected: collectLogcat then rewrites
        // files/log.txt instead of appending to a dump.
        try {
            collectLogcat(context, file);
        } catch (Exception e) {
            Log.e("m", "attachDumpFile: cannot collect logcat: " + e);
        }
    }

/**
 * Returns normally for any success value and rethrows a failure's stored exception unchanged,
 * checked or not, through sneakyThrow.
 */
public static final void throwOnFailure(Object result) {
        if (result instanceof Result.Failure)
        throw sneakyThrow(((Result.Failure) result).exception);
        }

/**
 * Wraps a non-null exception in Result.Failure, the form throwOnFailure and resumeCancellableWith
 * recognize; null fails the parameter check.
 */
public static final Result.Failure createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
        }

/**
 * Copies the first entry in insertion order into an immutable one-entry map; an empty map throws
 * NoSuchElementException from next. Example: putting a=1 and then b=2 gives {a=1}.
 */
public static final Map singletonMapOfFirst(LinkedHashMap map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map map1 = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(map1, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return map1;
        }


    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        // The cast to T is unchecked, so nothing is checked at run time and any Throwable leaves
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) ex;
    }



    /**
     * Deletes children depth first, then the directory itself, and stops at the first failure, so
     * a false result can leave some entries already gone. A path that is neither a directory nor a
     * regular file, such as one that does not exist, gives false, as does a directory whose
     * listing fails.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] files = file.list();
            if (files == null) return false;

            for (String fileName : files) {
                File o = new File(file, fileName);
                if (!deleteRecursively(o))
                    return false;
            }

            return file.delete();
        } else if (file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }



    /**
     * Joins the app files directory and the user id with a slash, so user id u1 gives <files
     * dir>/u1; the directory is not created here.
     */
    public static String getUserFilesPath(Context ctx, String userId) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new ContextWrapper(ctx).getFilesDir().getPath() + "/" + userId;
    }



    public static String getVoicemailPath(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        String prefsValue = AppPrefs.TAG;
        // The user id comes from the settings store, so the result follows the current user:
        // <files dir>/<user id>/voicemail.
        return getUserFilesPath(ctx, HomeSupport.getSettingsStore(ctx).getUserId()) + "/voicemail";
    }


    /**
     * Resumes a coroutine with result; a DispatchedContinuation gets dispatch and cancellation
     * handling, while any other continuation is resumed directly and onCancellation goes unused.
     */
    public static final void resumeCancellableWith(Continuation continuation, Object result, Function1 onCancellation) {
            if (continuation instanceof DispatchedContinuation) {
                DispatchedContinuation delegate = (DispatchedContinuation) continuation;
                Throwable throwable = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                boolean cancelled = false;
                // A failure becomes CompletedExceptionally; a success is wrapped together with
                // onCancellation when one is given, and otherwise the raw result is kept.
                Object state = throwable == null ? (onCancellation != null
                        ? new l9.o_2(result, onCancellation) : result)
                        : new CompletedExceptionally(throwable, false);
                Continuation continuation2 = delegate.continuation;
                delegate.getContext();
                CoroutineDispatcher dispatcher = delegate.dispatcher;
                // When the dispatcher wants to switch threads, the state is stored on the
                // continuation and it is dispatched; nothing runs on this thread.
                if (dispatcher.isDispatchNeeded(delegate.getContext())) {
                    delegate._state = state;
                    delegate.resumeMode = 1;
                    dispatcher.dispatch(delegate.getContext(), delegate);
                    return;
                }
                EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
                boolean isUnconfinedLoopActive = eventLoop.isUnconfinedLoopActive();
                // Inside an active unconfined loop the resumption is queued on that loop rather
                // than run inline, so nested resumes do not recurse on this thread's stack.
                if (isUnconfinedLoopActive) {
                    delegate._state = state;
                    delegate.resumeMode = 1;
                    eventLoop.dispatchUnconfined(delegate);
                    return;
                }
                // Marks the loop as in use while resuming inline; every exit path below pairs it
                // with decrementUseCount.
                eventLoop.incrementUseCount(true);
                try {
                    Job job = (Job) delegate.getContext().get(Job.Key);
                    // A Job that is no longer active turns the resume into a failure with its
                    // cancellation exception, after the state is passed to cancelCompletedResult.
                    if (job != null && !job.isActive()) {
                        CancellationException cause = job.getCancellationException();
                        delegate.cancelCompletedResult$kotlinx_coroutines_core(state, cause);
                        delegate.resumeWith(createFailure(cause));
                        cancelled = true;
                    }
                    if (!cancelled) {
                        Object countOrElement = delegate.countOrElement;
                        CoroutineContext context2 = continuation2.getContext();
                        // The continuation runs with its thread-context elements installed; the
                        // finally restores them, except when an undispatched coroutine's
                        // clearThreadContext returns false.
                        Object oldValue = ThreadContextKt.updateThreadContext(context2, countOrElement);
                        UndispatchedCoroutine uCont = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(continuation2, context2, oldValue) : null;
                        try {
                            continuation2.resumeWith(result);
                        } finally {
                            if (uCont == null || uCont.clearThreadContext()) {
                                ThreadContextKt.restoreThreadContext(context2, oldValue);
                            }
                        }
                    }
                    // Drains unconfined events queued during the resume before the loop is
                    // released.
                    do {
                    } while (eventLoop.processUnconfinedEvent());
                } catch (Throwable t) {
                    // An exception goes to handleFatalException; if that throws too, the loop is
                    // released here before rethrowing, because the decrement below would be
                    // skipped.
                    try {
                        delegate.handleFatalException$kotlinx_coroutines_core(t);
                    } catch (Throwable t2) {
                        eventLoop.decrementUseCount(true);
                        throw t2;
                    }
                }
                eventLoop.decrementUseCount(true);
            } else {
                continuation.resumeWith(result);
            }
        }


    /**
     * Suspends for timeMillis; zero or a negative value returns Unit at once without suspending.
     * The resume is scheduled with the Delay the context's interceptor implements, or the default
     * delay otherwise; for Long.MAX_VALUE nothing is scheduled, so only cancellation ends the
     * wait.
     */
    public static final Object delay(long timeMillis, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        if (timeMillis <= 0L) return unit;
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        if (timeMillis < Long.MAX_VALUE) {
            CoroutineContext.Element interceptor = cancellable.getContext().get(ContinuationInterceptor.Key);
            Delay delay = interceptor instanceof Delay ? (Delay) interceptor : null;
            (delay == null ? DefaultExecutorKt.getDefaultDelay() : delay).scheduleResumeAfterDelay(timeMillis, cancellable);
        }
        // While the wait is pending the COROUTINE_SUSPENDED marker goes back to the caller after
        // the debug probe is told; a result already available yields Unit.
        Object result = cancellable.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }
}
