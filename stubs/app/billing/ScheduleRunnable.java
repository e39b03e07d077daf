// Stand-in for datatransport DefaultScheduler's critical section (a lambda in transport-runtime): stores the
// event and schedules its upload.
package app.billing;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import app.taskqueue.TaskQueue;

public final class ScheduleRunnable implements SynchronizationGuard.CriticalSection<Object> {
    private final TaskQueue queue;
    private final TransportContext context;
    private final EventInternal event;
    private final int attempt;

    public ScheduleRunnable(TaskQueue queue, TransportContext context, EventInternal event, int attempt) {
        this.queue = queue;
        this.context = context;
        this.event = event;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        queue.eventStore.persist(context, event);
        // DefaultScheduler's own critical section always schedules attempt 1, while this stub
        // passes on the caller's attempt.
        queue.workScheduler.schedule(context, attempt);
        return null;
    }
}
