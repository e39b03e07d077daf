package com.fentario.ilias;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ActivityScenario;

import com.fentario.ilias.activities.MainActivity;

import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/** What the tests share: idling the main looper while work hops threads, and the screen MainActivity shows. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Idles the main looper until the condition holds (about 4 s at most), then asserts it. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs a blocking job off the main thread (Volley and Room), idling the main looper until it ends. */
    @SuppressWarnings("unchecked")
    public static <T> T job(Callable<T> callable) {
        Object[] result = new Object[2];
        Thread worker = new Thread(() -> {
            try { result[0] = callable.call(); } catch (Throwable t) { result[1] = t; }
        });
        worker.start();
        while (worker.isAlive()) shadowOf(Looper.getMainLooper()).idle();
        if (result[1] != null) throw new AssertionError((Throwable) result[1]);
        return (T) result[0];
    }

    /** The destination fragment the navigation host shows. */
    public static Fragment current(ActivityScenario<MainActivity> scenario) {
        Fragment[] shown = new Fragment[1];
        scenario.onActivity(a -> shown[0] = ((NavHostFragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer)).getChildFragmentManager().getPrimaryNavigationFragment());
        return shown[0];
    }
}
