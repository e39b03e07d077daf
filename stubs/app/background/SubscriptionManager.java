// Stand-in for an R8-merged outside class (not served): Play Core's TaskCompletionSource
// (setException) and the GMS Continuation that forwards a task's outcome into a source (kind 28).
package app.background;

import app.tasks2.Continuation;
import app.tasks2.Task;
import app.tasks2.TaskCompletionSource;
import app.tasks2.TaskRunnable;

public final class SubscriptionManager implements Continuation {
    public final Object obj;
    public final int kind;

    public SubscriptionManager(Object obj, int kind) {
        this.obj = obj;
        this.kind = kind;
    }

    public final void setException(Exception e) {
        if (obj instanceof TaskCompletionSource) ((TaskCompletionSource) obj).trySetException(e);
    }

    @Override
    public final Object continueWithResult(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) ((TaskRunnable) obj).target;
        if (task.isSuccessful()) source.setResult(task.getResult());
        else if (task.getException() != null) source.trySetException(task.getException());
        return null;
    }

    // Roles the cache DAOs' merged constructors reach: a listener source (A, addListener) and Tink
    // SecretBytes (getSize, the key-material length).
    public final void A(Object listener) {
    }

    public final void addListener(Object listener) {
    }

    public final int getSize() {
        return 0;
    }
}
