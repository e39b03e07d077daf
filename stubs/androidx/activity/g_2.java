// Stand-in for an R8 lambda group of Runnables (outside, not served): kind 24 marks the Crashlytics
// worker thread as started.
package androidx.activity;

public final class g_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public g_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
