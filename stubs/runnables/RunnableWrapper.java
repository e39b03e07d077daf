// Stand-in for the GMS runnable wrapper used by its executor-service executor (outside internal).
package runnables;

public final class RunnableWrapper implements Runnable {
    public final Runnable delegate;

    public RunnableWrapper(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        delegate.run();
    }
}
