// Stand-in for an R8 outline that Play Core's binder-death path calls on its optional listener
// (outside internal, not served); the listener is never set, so there is nothing to do.
package androidx.activity;

public final class ActivityUtils {
    public static void consume(Object listener) {
    }
}
