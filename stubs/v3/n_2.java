// Stand-in for an R8-merged outside class (not served): the GMS measurement script evaluator
// (l(scope, value)) and the Firebase Crashlytics send-reports continuation and common-utils holder
// (k: the pending task or the context, l: the crash controller; built as (owner, executor, kind)).
package v3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class n_2 implements SuccessContinuation<Object, Object> {
    public Object k;
    public Object l;

    public n_2(Object owner, Executor executor, int kind) {
    }

    public com.google.android.gms.internal.measurement.n_2 l(Object scope, com.google.android.gms.internal.measurement.n_2 value) {
        return value;
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
