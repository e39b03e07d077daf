// Stand-in for Play Core's task-listener holder (outside internal, not served): the listener it
// calls, under its lock, once the task completes.
package listeners;

import androidx.emoji2.text.ResultTask;

public class ResultListener implements QueuedListener {
    public final Object lock = new Object();
    public Object delegate;

    public ResultListener(Object delegate) {
        this.delegate = delegate;
    }

    public void deliver(ResultTask task) {
    }
}
