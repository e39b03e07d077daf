// Stand-in for the GMS Task that an API call completes (not served in this form).
package tasks;

import java.util.concurrent.Executor;

public class CompletableTask {
    public void addCompleteListener(Executor executor, Object listener) {
    }
}
