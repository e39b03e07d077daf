// Stand-in for datatransport's scheduling.DefaultScheduler, whose fields are private in transport-runtime: the
// members that ActionRunnable's kind != 0 branch (the scheduler's schedule step) and ScheduleRunnable read.
package app.taskqueue;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.logging.Logger;

public final class TaskQueue {
    public static final Logger logger = Logger.getLogger(TaskQueue.class.getName());

    public BackendRegistry backendRegistry;
    /** The guard the store step runs under. */
    public SynchronizationGuard eventSink;
    public EventStore eventStore;
    public WorkScheduler workScheduler;
}
