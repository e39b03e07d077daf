// Stand-in for a play-services-measurement receiver helper (not served): handles a received intent.
package com.google.android.gms.internal.measurement;

import android.content.Intent;

public class e1_2 {
    public static void a(Intent intent) {
    }
}
