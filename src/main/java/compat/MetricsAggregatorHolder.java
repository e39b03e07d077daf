/*
 * Picks the frame-metrics aggregator on API 24 and up, and otherwise a plain e_2 built with 2.
 */
package compat;

import android.os.Build;

import app.util2.e_2;

public class MetricsAggregatorHolder {

    public final e_2 aggregator;

    public MetricsAggregatorHolder() {
        if (Build.VERSION.SDK_INT >= 24)
            aggregator = new FrameMetricsAggregator();
        else
            aggregator = new e_2(2);
    }
}
