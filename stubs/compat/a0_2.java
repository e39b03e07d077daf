// Stand-in for NotificationCompat.Builder.limitCharSequenceLength (androidx.core, protected there).
package compat;

public final class a0_2 {
    public static CharSequence b(CharSequence cs) {
        if (cs == null) return cs;
        return cs.length() > 5120 ? cs.subSequence(0, 5120) : cs;
    }
}
