// Stand-in for Firebase Crashlytics' DataCollectionArbiter (not served): f completes when report
// sending is approved.
package b7;

import com.google.android.gms.tasks.TaskCompletionSource;

public class p_2 {
    public TaskCompletionSource<Object> f;
}
