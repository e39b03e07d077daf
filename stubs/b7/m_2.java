// Stand-in for a Firebase Crashlytics task step (R8-merged, not served): a(step, argument) runs it.
package b7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class m_2 {
    public static Task<Object> a(m_2 step, u2.e_2 argument) {
        return Tasks.forResult(null);
    }
}
