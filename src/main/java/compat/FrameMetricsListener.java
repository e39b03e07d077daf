/*
 * Receives window frame metrics and counts each enabled metric into its aggregator slot. For every
 * frame it checks the aggregator's enabledMask bit by bit, where bit k selects slot k. It passes
 * each selected metric, in nanoseconds, to FrameMetricsAggregator.recordDuration, which skips
 * slots that are still null.
 */
package compat;

import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {

    public final FrameMetricsAggregator aggregator;

    public FrameMetricsListener(FrameMetricsAggregator aggregator) {
        this.aggregator = aggregator;
    }

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        // Bit 0x1 maps to slot 0 for total duration; with enabledMask 1 this is the only branch
        // taken.
        if ((aggregator.enabledMask & 1) != 0) {
            FrameMetricsAggregator.recordDuration(
                    aggregator.metricCounts[0], frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION));
        }
        if ((aggregator.enabledMask & 2) != 0) {
            FrameMetricsAggregator.recordDuration(
                    aggregator.metricCounts[1], frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION));
        }
        // The masks run as powers of two, so 4 selects slot 2 and 0x10 selects slot 4.
        if ((aggregator.enabledMask & 4) != 0) {
            FrameMetricsAggregator.recordDuration(
                    aggregator.metricCounts[2], frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION));
        }
        if ((aggregator.enabledMask & 8) != 0) {
            FrameMetricsAggregator.recordDuration(
                    aggregator.metricCounts[3], frameMetrics.getMetric(FrameMetrics.DRAW_DURATION));
        }
        if ((aggregator.enabledMask & 0x10) != 0) {
            FrameMetricsAggregator.recordDuration(
                    aggregator.metricCounts[4], frameMetrics.getMetric(FrameMetrics.SYNC_DURATION));
        }
        // The swap-buffers check comes before command issue, but each bit writes only its own
        // slot, so the order does not change the counts.
        if ((aggregator.enabledMask & 0x40) != 0) {
            FrameMetricsAggregator.recordDuration(
                    aggregator.metricCounts[6], frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION));
        }
        if ((aggregator.enabledMask & 0x20) != 0) {
            FrameMetricsAggregator.recordDuration(
                    aggregator.metricCounts[5], frameMetrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION));
        }
        if ((aggregator.enabledMask & 0x80) != 0) {
            FrameMetricsAggregator.recordDuration(
                    aggregator.metricCounts[7], frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION));
        }
        // Bit 0x100 reaches slot 8, the last of the nine slots in the aggregator's array.
        if ((aggregator.enabledMask & 0x100) != 0) {
            FrameMetricsAggregator.recordDuration(
                    aggregator.metricCounts[8], frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION));
        }
    }
}
