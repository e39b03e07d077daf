/*
 * Wraps a MultiFactory; the shared INSTANCE is built with a MultiFactory created from 11 and the
 * main looper.
 */
package app.scheduling;

import android.os.Looper;

import app.tasks.MultiFactory;

public final class MainExecutor {
    public final MultiFactory executor;

    public static final MainExecutor INSTANCE = new MainExecutor(
        new MultiFactory(11),
        Looper.getMainLooper());

    public MainExecutor(MultiFactory executor, Looper looper) {
        this.executor = executor;
    }
}
