/*
 * Turns a successful task's result into the next TaskImpl; it may throw JSONException, and
 * TaskRunnable treats a null return as a failure.
 */
package app.tasks2;

import org.json.JSONException;

public interface SuccessContinuation {
    TaskImpl then(Object obj) throws JSONException;
}
