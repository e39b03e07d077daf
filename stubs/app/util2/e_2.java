// Stand-in for androidx.core FrameMetricsAggregator.FrameMetricsBaseImpl (package-private there):
// the no-op aggregator used below API 24 (add a, remove z, getMetrics q, reset A).
package app.util2;

import android.app.Activity;
import android.util.SparseIntArray;

public class e_2 {
    public e_2(int kind) {
    }

    public SparseIntArray[] A() {
        return null;
    }

    public void a(Activity activity) {
    }

    public SparseIntArray[] q() {
        return null;
    }

    public SparseIntArray[] z(Activity activity) {
        return null;
    }
}
