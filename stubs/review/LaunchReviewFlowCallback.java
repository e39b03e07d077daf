// Stand-in for Play Core's review-flow service callback (outside internal, not served): the
// client whose service connection it releases, its logger and the task it completes.
package review;

import app.tasks2.TaskCompletionSource;
import logging.PlayLogger;
import playcore.InAppReviewCallbackStub;
import playcore.ServiceConnectionManager;

public class LaunchReviewFlowCallback extends InAppReviewCallbackStub {
    public final Client client;
    public final PlayLogger logger;
    public final TaskCompletionSource taskSource;

    public LaunchReviewFlowCallback(Client client, PlayLogger logger, TaskCompletionSource taskSource) {
        this.client = client;
        this.logger = logger;
        this.taskSource = taskSource;
    }

    /** The review manager side: the connection to the review service. */
    public static final class Client {
        public final ServiceConnectionManager manager;

        public Client(ServiceConnectionManager manager) {
            this.manager = manager;
        }
    }
}
