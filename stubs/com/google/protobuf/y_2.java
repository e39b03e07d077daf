// Stand-in for an outside listener interface the R8-merged MultiFactory implements (not served): the
// Crashlytics analytics-event receiver.
package com.google.protobuf;

import android.os.Bundle;

public interface y_2 {
    void onEvent(Bundle bundle);
}
