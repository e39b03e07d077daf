/*
 * Mixed helper class. Its static utilities capitalize words and build small-caps HTML, resolve
 * MATCH_PARENT sizes in a constraint solver, and binary-search sorted int and long arrays,
 * returning an encoded insertion point when a key is absent. They also convert between b, mb, gb
 * and tb in steps of 1000, with differenceInUnits built on convertToBytes, look up Tink key
 * templates, collect toolbar text views, and test a navigation hierarchy for an id. Subclasses
 * supply the abstract callbacks, and the static arrays and constants are shared and unchanging.
 */
package session.report;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.emoji2.text.MetadataRepo;
import androidx.navigation.NavDestination;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public abstract class TextUtils2 {

    /**
     * Least-recently-used cache bounded at 6 entries, since the default size measure counts each
     * entry as one.
     */
    public static final androidx.collection.LruCache cache = new androidx.collection.LruCache(6);
    public static final kotlinx.coroutines.internal.Symbol CONDITION_FALSE = new kotlinx.coroutines.internal.Symbol("CONDITION_FALSE");
    /**
     * Shared zero-length arrays, so callers can return an empty result without allocating.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final boolean[] BOOLEAN_FLAGS = new boolean[3];
    /**
     * Attribute ids for a vector drawable root. If an array like this is passed to
     * obtainStyledAttributes, the returned TypedArray is indexed by position in the array, so
     * reordering entries changes which index each attribute has.
     */
    public static final int[] VECTOR_ATTRS = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] GROUP_ATTRS = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    public static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] DRAWABLE_ATTRS = {android.R.attr.drawable};
    public static final int[] TARGET_ATTRS = {android.R.attr.name, android.R.attr.animation};
    public static final int[] ANIMATOR_ATTRS = {android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startOffset,
            android.R.attr.repeatCount, android.R.attr.repeatMode, android.R.attr.valueFrom, android.R.attr.valueTo,
            android.R.attr.valueType};
    public static final int[] ANIMATOR_SET_ATTRS = {android.R.attr.ordering};
    public static final int[] VALUES_HOLDER_ATTRS = {android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.valueType,
            android.R.attr.propertyName};
    public static final int[] KEYFRAME_ATTRS = {android.R.attr.value, android.R.attr.interpolator, android.R.attr.valueType,
            android.R.attr.fraction};
    public static final int[] PROPERTY_ANIMATOR_ATTRS = {android.R.attr.propertyName, android.R.attr.pathData, android.R.attr.propertyXName,
            android.R.attr.propertyYName};

    public abstract void onFontRetrieved(Typeface typeface, boolean z);

    public abstract void onError(Throwable exception);

    public abstract boolean isSameItem(int oldPosition, int newPosition);

    public abstract boolean isSameContent(int oldPosition, int newPosition);

    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onResult(MetadataRepo result);

    // Does nothing by default.
    public void onItemRange(int position, int count) {}

    /**
     * Upper-cases the first letter of each whitespace-separated word and leaves every other
     * character as it is, so "hELLO wORLD" becomes "HELLO WORLD". Null or empty input is returned
     * unchanged.
     */
    public static String capitalizeWords(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] charArray = str.toCharArray();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
        StringBuilder sb = new StringBuilder();
        // True at the start and after any whitespace; it stays true across digits and punctuation,
        // so "(hi 2go" becomes "(Hi 2Go".
        boolean zIsLetter = true;
        for (char c : charArray) {
            if (zIsLetter && Character.isLetter(c)) {
                c = Character.toUpperCase(c);
                zIsLetter = false;
            } else if (Character.isWhitespace(c)) {
                zIsLetter = true;
            }
            sb.append(c);
        }
        String string = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * For each axis where the parent is not WRAP_CONTENT and the child is MATCH_PARENT, fixes the
     * start anchor at its margin and the end anchor at the parent size minus the end margin. It
     * then sets the child's position and size, never below the child's minimum.
     */
    public static void applyHorizontalMatchConstraint(
            ConstraintWidgetContainer parent,
            LinearSystem solver,
            ConstraintWidget child
    ) {

        // Reset first so that an axis left unresolved below stays at -1, while a resolved axis is
        // set to 2.
        child.mHorizontalResolution = -1;
        child.mVerticalResolution = -1;

        ConstraintAnchor startAnchor;
        ConstraintAnchor endAnchor;

        int width = 0;
        if (parent.mListDimensionBehaviors[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && child.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            startAnchor = child.mLeft;
            int startMargin = startAnchor.mMargin;
            // Example: parent width 400, left margin 10 and right margin 20 put the right edge at
            // 380 and give a width of 370; with a minimum width of 400 the width becomes 400
            // instead.
            int parent_right = parent.getWidth() - child.mRight.mMargin;
            // Solver variables are created for both anchors before the equalities refer to them.
            solver.createObjectVariable(child.mLeft);
            endAnchor = child.mRight;
            solver.createObjectVariable(child.mRight);
            solver.addEquality(startAnchor.getSolverVariable(), startMargin);
            solver.addEquality(endAnchor.getSolverVariable(), parent_right);
            child.mHorizontalResolution = 2;
            child.setX(startMargin);
            width = parent_right - startMargin;
            int i2 = child.getMinWidth();
            if (width < i2) {
                width = i2;
            }
            child.setWidth(width);
        }

        // The vertical pass mirrors the horizontal one with the top and bottom anchors, and the
        // width variable is reused here to hold the height.
        if (parent.mListDimensionBehaviors[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && child.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            startAnchor = child.mTop;
            int startMargin = startAnchor.mMargin;
            int parent_bottom = parent.getHeight() - child.mBottom.mMargin;
            solver.createObjectVariable(child.mTop);
            endAnchor = child.mBottom;
            solver.createObjectVariable(child.mBottom);
            solver.addEquality(startAnchor.getSolverVariable(), startMargin);
            solver.addEquality(endAnchor.getSolverVariable(), parent_bottom);
            // When the child reports a positive baseline distance or its visibility is 8, the
            // baseline anchor is also fixed at the top margin plus that distance.
            if (child.getBaselineDistance() > 0 || child.getVisibility() == 8) {
                endAnchor = child.mBaseline;
                solver.createObjectVariable(child.mBaseline);
                solver.addEquality(endAnchor.getSolverVariable(), child.getBaselineDistance() + startMargin);
            }
            child.mVerticalResolution = 2;
            child.setY(startMargin);
            width = parent_bottom - startMargin;
            int i3 = child.getMinHeight();
            if (width < i3) {
                width = i3;
            }
            child.setHeight(width);
        }
    }

    /**
     * Searches the first size entries of an ascending array. It returns the index of a matching
     * entry, any one of them if there are duplicates, or else the bitwise complement of the
     * insertion point, which is always negative. Example: array {1, 3, 5}, size 3, value 4: mid 1
     * holds 3, so low becomes 2; mid 2 holds 5, so the upper bound becomes 1. The loop ends and ~2
     * = -3 is returned, and ~(-3) gives back insertion point 2.
     */
    public static int binarySearchInt(int size, int value, int[] array) {
        int index = size - 1;
        int low = 0;
        while (low <= index) {
            // The unsigned shift still halves the sum correctly when low + index overflows int.
            int mid = (low + index) >>> 1;
            int start = array[mid];
            if (start < value) {
                low = mid + 1;
            } else {
                if (start <= value) {
                    return mid;
                }
                index = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * The same search as binarySearchInt for longs, with the parameters ordered array, size,
     * value; a size of 0 skips the loop and returns ~0 = -1.
     */
    public static int binarySearchLong(long[] array, int i2, long value) {
        int i3 = i2 - 1;
        int start = 0;
        while (start <= i3) {
            int end = (start + i3) >>> 1;
            long midValue = array[end];
            if (midValue < value) {
                start = end + 1;
            } else {
                if (midValue <= value) {
                    return end;
                }
                i3 = end - 1;
            }
        }
        return ~start;
    }

    /**
     * Converts both amounts to bytes with convertToBytes, subtracts the second from the first, and
     * scales the difference by the first range it falls in. Example: 3 "mb" minus 500 "b" is 3000
     * - 500 = 2500, which lies in [1000, 1000000), so the result is (2.5, "mb"). Any difference
     * below 1000, including a negative one, is returned unscaled with "b".
     */
    public static kotlin.Pair<Double, String> differenceInUnits(double thisUnit, String thisUnitType, double otherUnit, String otherUnitType) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisUnitType, "firstUnit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otherUnitType, "secondUnit");

        double thisInBytes = convertToBytes(thisUnit, thisUnitType);
        double otherInBytes = convertToBytes(otherUnit, otherUnitType);

        double diffInBytes = thisInBytes - otherInBytes;

        if (diffInBytes < 1000) {
            return new kotlin.Pair(Double.valueOf(diffInBytes), "b");
        }

        if (diffInBytes >= 1000 && diffInBytes < 1000000) {
            return new kotlin.Pair(Double.valueOf(diffInBytes / 1000), "mb");
        }

        if (diffInBytes >= 1000000 && diffInBytes < 1000000000) {
            return new kotlin.Pair(Double.valueOf(diffInBytes / 1000000), "gb");
        }

        return new kotlin.Pair(Double.valueOf(diffInBytes / 1000000000), "tb");
    }

    /**
     * True when every bit of flags is set in value, and always true for flags 0. Example: value
     * 0b1011 with flags 0b0011 gives true; with flags 0b0110 it gives false.
     */
    public static final boolean hasFlags(int value, int flags) {
        return (value & flags) == flags;
    }

    /**
     * Looks up a Tink key template by name. A null result becomes a GeneralSecurityException that
     * names the template, and every throwable from the lookup is rethrown through sneakyThrow, so
     * checked exceptions reach the caller without being declared.
     */
    public static KeyTemplate getKeyTemplate(String name) {
        try {
            KeyTemplate template = KeyTemplates.get(name);
            if (template == null) {
                throw new GeneralSecurityException("cannot find key template: ".concat(name));
            }
            return template;
        } catch (Throwable thrown) {
            // The throw keyword lets this branch end without a return value; sneakyThrow itself
            // never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Scans only the toolbar's direct children and collects each TextView whose text matches by
     * TextUtils.equals, which also treats two nulls as equal. Returns an empty list when nothing
     * matches.
     */
    public static ArrayList findTextViewsWithText(Toolbar toolbar, CharSequence text) {
        ArrayList list = new ArrayList<>();
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View childAt = toolbar.getChildAt(index);
            if (childAt instanceof TextView) {
                TextView view = (TextView) childAt;
                if (TextUtils.equals(view.getText(), text)) {
                    list.add(view);
                }
            }
        }
        return list;
    }

    // Walks the sequence generated from the node and looks for the given id.
    public static final boolean hasId(NavDestination node, int id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(node, "<this>");
        // The hierarchy starts at the node itself and moves up through its parent graphs, so the
        // first destination with a matching id ends the walk with true.
        Iterator iterator = NavDestination.Companion.getHierarchy(node).iterator();
        while (iterator.hasNext()) {
            if (((NavDestination) iterator.next()).getId() == id) {
                return true;
            }
        }
        return false;
    }

    // Renders each letter upper-cased in a smaller font.
    public static Spanned fromHtmlCapitalized(String str) {
        final Spanned html;
        if (str == null) {
            return null;
        }
        // An empty string skips the letter loop and is parsed as it is.
        boolean isEmpty = str.length() == 0;
        Spanned result;
        if (isEmpty) {
            if (Build.VERSION.SDK_INT >= 24) {
                result = Html.fromHtml(str, 0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "fromHtml(...)");
            } else {
                result = Html.fromHtml(str);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "fromHtml(...)");
            }
            return result;
        }

        String htmlCapitalized = "";
        // Non-letter characters are appended raw, so any markup already in the input is still
        // parsed as HTML. Example: "a1" builds "<small><small>A</small></small>1".
        for (int i2 = 0; i2 < str.length(); i2++) {
            char c = str.charAt(i2);
            if (Character.isLetter(c)) {
                htmlCapitalized = htmlCapitalized +
                        "<small><small>" +
                        Character.toUpperCase(c) +
                        "</small></small>";
            } else {
                htmlCapitalized = htmlCapitalized + c;
            }
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(htmlCapitalized, "html");
        // Below API 24 the single-argument fromHtml is used; from 24 on, the overload that takes
        // flags is called with 0.
        html = !(Build.VERSION.SDK_INT >= 24) ?
                Html.fromHtml(htmlCapitalized) :
                Html.fromHtml(htmlCapitalized, 0);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(html, "fromHtml(...)");
        return html;
    }

    /**
     * Scales a size given in b, mb, gb or tb to bytes using powers of 1000; for example, 2 "GB"
     * gives 2000000. "b" and any unrecognised unit return the amount unchanged.
     */
    public static double convertToBytes(double unit, String type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "unit");
        Locale locale = Locale.ROOT;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        // Lower-casing with Locale.ROOT makes "GB" match "gb" whatever the device locale is.
        String unitType = type.toLowerCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(unitType, "this as java.lang.String).toLowerCase(locale)");
        // The switch on hashCode picks a candidate case quickly, and each case then confirms with
        // equals because different strings can share a hash.
        switch (unitType.hashCode()) {
            case 98: {
                unitType.equals("b");
                break;
            }
            case 3291: {
                if (unitType.equals("gb")) {
                    unit *= Long.valueOf(1000000);
                }
                break;
            }
            case 3477: {
                if (unitType.equals("mb")) {
                    unit *= Long.valueOf(1000);
                }
                break;
            }
            case 3694: {
                if (unitType.equals("tb")) {
                    unit *= Long.valueOf(1000000000);
                }
                break;
            }
        }
        return unit;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked exception type at the call site and the cast is erased, so
        // the original throwable propagates as it is, without being wrapped.
        throw (T) thrown;
    }
}
