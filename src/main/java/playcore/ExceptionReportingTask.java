/*
 * Runnable that runs doExecute and passes any Exception it throws to the listener's setException.
 * With no listener the exception is dropped, and throwables that are not Exceptions are not
 * caught.
 */
package playcore;

import app.background.SubscriptionManager;

public abstract class ExceptionReportingTask implements Runnable {
    public final SubscriptionManager listener;

    public ExceptionReportingTask() {
        this.listener = null;
    }

    public ExceptionReportingTask(SubscriptionManager subscriptionManager) {
        this.listener = subscriptionManager;
    }

    public abstract void doExecute();

    @Override
    public final void run() {
        try {
            doExecute();
        } catch (Exception e) {
            SubscriptionManager subscriptionManager = this.listener;
            if (subscriptionManager != null) {
                subscriptionManager.setException(e);
            }
        }
    }
}
