package session.report;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public abstract class TextUtils2 {

    public static final w.h_2 cache = new w.h_2(6);
    public static final kotlinx.coroutines.internal.q CONDITION_FALSE = new kotlinx.coroutines.internal.q("CONDITION_FALSE");
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final boolean[] BOOLEAN_FLAGS = new boolean[3];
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

    public abstract void onResult(s2.u_2 result);

    // Does nothing by default.
    public void onItemRange(int position, int count) {}

    /**
     * Upper-cases the first letter at the start or after whitespace and leaves other letters
     * alone; null or empty input is returned unchanged.
     */
    public static String capitalizeWords(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] charArray = str.toCharArray();
        i6.b_2.j("this as java.lang.String).toCharArray()", charArray);
        StringBuilder sb = new StringBuilder();
        boolean zIsLetter = true;
        for (char c : charArray) {
            // Non-letters do not clear the flag, so "1st x" becomes "1St X".
            if (zIsLetter && Character.isLetter(c)) {
                c = Character.toUpperCase(c);
                zIsLetter = false;
            } else if (Character.isWhitespace(c)) {
                zIsLetter = true;
            }
            sb.append(c);
        }
        String string = sb.toString();
        i6.b_2.j("toString(...)", string);
        return string;
    }

    /**
     * Resets child.o and child.p_3 to -1, then constrains an axis only when parent.p0 on that axis
     * is not 2 and child.p0 is 4.
     */
    public static void applyHorizontalMatchConstraint(
            r.f_2 parent,
            p.d_2 solver,
            r.e_2 child
    ) {

        child.o = -1;
        child.p_3 = -1;

        r.d_2 startAnchor;
        r.d_2 endAnchor;

        int width = 0;
        if (parent.p0[0] != 2 && child.p0[0] == 4) {
            startAnchor = child.I;
            int startMargin = startAnchor.g;
            int parent_right = parent.r() - child.K.g;
            startAnchor.i = solver.k(child.I);
            endAnchor = child.K;
            endAnchor.i = solver.k(child.K);
            solver.d(startAnchor.i, startMargin);
            solver.d(endAnchor.i, parent_right);
            child.o = 2;
            child.Y = startMargin;
            width = parent_right - startMargin;
            int i2 = child.b0;
            // Raised to child.b0 when smaller; the vertical branch uses child.c0 the same way.
            if (width < i2) {
                width = i2;
            }
            child.U = width;
        }

        if (parent.p0[1] != 2 && child.p0[1] == 4) {
            startAnchor = child.J;
            int startMargin = startAnchor.g;
            int parent_bottom = parent.l() - child.L.g;
            startAnchor.i = solver.k(child.J);
            endAnchor = child.L;
            endAnchor.i = solver.k(child.L);
            solver.d(startAnchor.i, startMargin);
            solver.d(endAnchor.i, parent_bottom);
            if (child.a0 > 0 || child.g0 == 8) {
                endAnchor = child.M;
                endAnchor.i = solver.k(child.M);
                solver.d(endAnchor.i, child.a0 + startMargin);
            }
            child.p_3 = 2;
            child.Z = startMargin;
            width = parent_bottom - startMargin;
            int i3 = child.c0;
            if (width < i3) {
                width = i3;
            }
            child.V = width;
        }
    }

    /**
     * Searches the first size entries of an ascending array. Returns the index of value, or
     * ~insertionPoint if absent: {2, 5, 9} with value 6 returns ~2, which is -3.
     */
    public static int binarySearchInt(int size, int value, int[] array) {
        int index = size - 1;
        int low = 0;
        while (low <= index) {
            // Unsigned shift keeps the midpoint correct even if low + index overflows int.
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
     * Same contract as binarySearchInt, over the first i2 entries of an ascending long array.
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
     * Returns first minus second, scaled in steps of 1000 and tagged with the matching label.
     * Example: 2 "gb" minus 500 "mb" is 1,500,000 base units, returned as 1.5 "gb".
     */
    public static r8.e_2 differenceInUnits(double thisUnit, String thisUnitType, double otherUnit, String otherUnitType) {

        i6.b_2.k("firstUnit", thisUnitType);
        i6.b_2.k("secondUnit", otherUnitType);

        double thisInBytes = convertToBytes(thisUnit, thisUnitType);
        double otherInBytes = convertToBytes(otherUnit, otherUnitType);

        double diffInBytes = thisInBytes - otherInBytes;

        // Any negative difference lands here and is returned unscaled as "b".
        if (diffInBytes < 1000) {
            return new r8.e_2(Double.valueOf(diffInBytes), "b");
        }

        if (diffInBytes >= 1000 && diffInBytes < 1000000) {
            return new r8.e_2(Double.valueOf(diffInBytes / 1000), "mb");
        }

        if (diffInBytes >= 1000000 && diffInBytes < 1000000000) {
            return new r8.e_2(Double.valueOf(diffInBytes / 1000000), "gb");
        }

        return new r8.e_2(Double.valueOf(diffInBytes / 1000000000), "tb");
    }

    /**
     * True only when every bit of flags is set in value; flags of 0 always gives true.
     */
    public static final boolean hasFlags(int value, int flags) {
        return (value & flags) == flags;
    }

    /**
     * Looks up by name in an unmodifiable view taken under the b6.p_2 class lock. An unknown name
     * raises GeneralSecurityException, which sneakyThrow rethrows as is.
     */
    public static b6.f_2 getKeyTemplate(String name) {
        try {
            AtomicReference ignoredReference = b6.p_2.a;
            Map map;
            synchronized (b6.p_2.class) {
                map = Collections.unmodifiableMap(b6.p_2.d);
            }
            b6.f_2 template = (b6.f_2) map.get(name);
            if (template == null) {
                throw new GeneralSecurityException("cannot find key template: ".concat(name));
            }
            return template;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw form lets this method end without a return
            // value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only direct children are checked, not nested ones; TextUtils.equals treats a null text and a
     * null argument as equal.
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
    public static final boolean hasId(a1.b0_2 node, int id) {
        i6.b_2.k("<this>", node);
        int ignoredValue = a1.b0_2.s;
        Iterator iterator = j9.i_2.Z(node, androidx.lifecycle.o0_2.t).iterator();
        while (iterator.hasNext()) {
            // Stops at the first match; an empty sequence gives false.
            if (((a1.b0_2) iterator.next()).q == id) {
                return true;
            }
        }
        return false;
    }

    // Renders each letter upper-cased in a smaller font.
    public static Spanned fromHtmlCapitalized(String str) {
        final Spanned html;
        // Null input returns null; empty input is parsed without capitalization.
        if (str == null) {
            return null;
        }
        boolean isEmpty = str.length() == 0;
        Spanned result;
        if (isEmpty) {
            if (Build.VERSION.SDK_INT >= 24) {
                result = g8.e_2.d(str);
                i6.b_2.j("fromHtml(...)", result);
            } else {
                result = Html.fromHtml(str);
                i6.b_2.j("fromHtml(...)", result);
            }
            return result;
        }

        // "ab" becomes "<small><small>A</small></small><small><small>B</small></small>";
        // non-letters are appended unchanged.
        String htmlCapitalized = "";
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
        i6.b_2.k("html", htmlCapitalized);
        html = !(Build.VERSION.SDK_INT >= 24) ?
                Html.fromHtml(htmlCapitalized) :
                g8.e_2.d(htmlCapitalized);

        i6.b_2.j("fromHtml(...)", html);
        return html;
    }

    /**
     * Case-insensitive, using Locale.ROOT so the result does not depend on the device locale. "b",
     * "mb", "gb" and "tb" scale by 1, 1000, 1,000,000 and 1,000,000,000; any other unit returns
     * the value unchanged.
     */
    public static double convertToBytes(double unit, String type) {
        i6.b_2.k("unit", type);
        Locale locale = Locale.ROOT;
        i6.b_2.j("ROOT", locale);
        String unitType = type.toLowerCase(locale);
        i6.b_2.j("this as java.lang.String).toLowerCase(locale)", unitType);
        // Switching on hashCode and then calling equals rejects other strings that share a hash.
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
        // T is erased, so this cast does nothing at runtime and the original exception propagates
        // unchanged.
        throw (T) thrown;
    }
}
