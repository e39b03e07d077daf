package app.cache;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The balance job caches the account rows through the holder and the screen observes them. */
@RunWith(RobolectricTestRunner.class)
public class CacheDatabaseHolderTest {
    @Test
    public void storedRowsReachTheObserverAndReadBack() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        CacheDatabaseHolder holder = CacheDatabaseHolder.getInstance(context);
        AtomicReference<Object> observed = new AtomicReference<>();
        LiveData<?> live = holder.getGeneralInfoDao().observeGeneralInfo("u1");
        live.observeForever(observed::set);
        idleWhile(() -> true, 10); // the first (empty) result is delivered before the rows exist

        // Room refuses the main thread, which is the test thread under Robolectric.
        LineSettings settings = Executors.newSingleThreadExecutor().submit(() -> {
            holder.getGeneralInfoDao().insert(new GeneralInfoRoom("u1", "3330001111", "Ada Lovelace", "12,50", 1700000000000L, 1690000000000L));
            holder.getOptionsAndServicesDao().insert(new LineSettings("u1", true, false, "0,99", null, true, "5,00", false, true, false, "2,00", true, false, true, false, true, false, true, false, true));
            return holder.getOptionsAndServicesDao().findByUserId("u1");
        }).get();
        assertEquals("0,99", settings.optionsPayNumbersPrice);
        assertEquals(Boolean.TRUE, settings.optionsLastNumbers);
        assertEquals(null, settings.optionsPayNumbersPremium);

        // The insert invalidates the table; the observer receives the row on the main looper.
        idleWhile(() -> observed.get() == null, 100);
        GeneralInfoRoom info = (GeneralInfoRoom) observed.get();
        assertNotNull(info);
        assertEquals("12,50", info.money);
        assertEquals(Long.valueOf(1700000000000L), info.offerEnd);
    }

    private static void idleWhile(java.util.function.BooleanSupplier condition, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }
}
