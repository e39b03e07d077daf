/*
 * Collects per-frame timing histograms for activity windows. a registers a shared listener on an
 * activity's window, lazily starting one static handler thread that all instances share for the
 * callbacks. FrameMetricsListener then counts frame durations into the SparseIntArray slots. z
 * detaches an activity, q reads the counts, and A reads them while swapping in a fresh slot array.
 */
package compat;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.util2.e_2;

public final class FrameMetricsAggregator extends e_2 {

    public static Handler metricsHandler;

    public static HandlerThread metricsThread;

    /**
     * Nine slots, one per metric. A slot stays null until a() creates it, and only slots whose bit
     * is set in enabledMask are created.
     */
    public SparseIntArray[] metricCounts = new SparseIntArray[9];

    public final ArrayList trackedActivities;

    public final FrameMetricsListener listener;

    /**
     * Set to 1, so slot 0, total frame duration, is the only slot ever filled.
     */
    public final int enabledMask;

    {
        trackedActivities = new ArrayList();
        listener = new FrameMetricsListener(this);
    }

    public FrameMetricsAggregator() {
        super(2);
        enabledMask = 1;
    }

    // Counts one frame in the bucket of its duration, rounded from nanoseconds to milliseconds.
    public static void recordDuration(SparseIntArray durations, long duration) {
        if (durations != null) {
            // For 16,600,000 ns the index is 17,100,000 / 1,000,000 = 17; negative durations are
            // computed but not counted.
            int index = (int) ((duration + 500000L) / 1000000L);
            if (duration >= 0L) {
                durations.put(index, durations.get(index) + 1);
            }
            return;
        } else {
            return;
        }
    }

    @Override
    public final SparseIntArray[] A() {
        SparseIntArray[] cur_metric = metricCounts;
        // Slots in the new array are all null, so recordDuration skips later frames until a()
        // creates the slots again.
        metricCounts = new SparseIntArray[9];
        return cur_metric;
    }

    @Override
    public final void a(Activity activity) {
        HandlerThread handlerThread;
        if (metricsThread == null) {
            handlerThread = new HandlerThread("FrameMetricsAggregator");
            metricsThread = handlerThread;
            handlerThread.start();
            metricsHandler = new Handler(metricsThread.getLooper());
        }
        for (int idx_metrics = 0; idx_metrics <= 8; idx_metrics++)
            if (metricCounts[idx_metrics] == null && (enabledMask & 1 << idx_metrics) != 0)
                metricCounts[idx_metrics] = new SparseIntArray();
        activity.getWindow().addOnFrameMetricsAvailableListener(listener, metricsHandler);
        trackedActivities.add(new WeakReference(activity));
    }

    @Override
    public final SparseIntArray[] q() {
        return metricCounts;
    }

    @Override
    public final SparseIntArray[] z(Activity activity) {
        Iterator arrays = trackedActivities.iterator();
        WeakReference ref;
        while (arrays.hasNext()) {
            ref = (WeakReference) arrays.next();
            if (ref.get() == activity) {
                trackedActivities.remove(ref);
                break;
            }
        }
        activity.getWindow().removeOnFrameMetricsAvailableListener(listener);
        return metricCounts;
    }
}
