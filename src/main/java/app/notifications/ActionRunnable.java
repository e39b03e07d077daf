/*
 * Runs one of two unrelated jobs chosen by kind, casting its four untyped slots to the types that
 * job needs. Kind 0 handles a shown renewal-reminder notification: it records the shown time in
 * the notifications database, then launches a coroutine that schedules the next renewal
 * notification. Any other kind looks up a transport backend for an event and lets it decorate the
 * event. It then stores the event through the queue's event sink and reports the outcome to a
 * callback.
 */
package app.notifications;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fentario.ilias.notifications.NotificationsReceiverShow;
import com.fentario.ilias.notifications.models.NotificationsProgrammedDatabase;

import java.util.Date;
import java.util.logging.Logger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import app.billing.ScheduleRunnable;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import app.taskqueue.TaskQueue;
import app.tasks.MultiFactory2;

public final class ActionRunnable implements Runnable {
    /**
     * Exactly 0 selects the notification branch; every other value selects the
     * transport-scheduling branch.
     */
    public final int kind;
    /**
     * The slot meanings depend on kind. For 0 they are type string, NotificationsReceiverShow,
     * Context and Intent; otherwise they are TaskQueue, TransportContext,
     * TransportScheduleCallback and EventInternal. A wrong order throws ClassCastException in run.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                NotificationsReceiverShow show = (NotificationsReceiverShow)this.second;
                String type = (String)this.first;
                Context context = (Context)this.third;
                Intent intent = (Intent)this.fourth;
                Intrinsics.checkNotNullParameter(show, "this$0");
                // Any other notification type falls through to the return and does nothing.
                if(Intrinsics.areEqual(type, "RENEWAL_REMINDER")) {
                    long renewalDate = intent.getLongExtra("USER_RENEWAL_DATE_UNIX", 0L);
                    // 0 is the getLongExtra default, so a missing date stops before the database
                    // is touched or anything is scheduled.
                    if(renewalDate == 0L) {
                        Log.e("NotificationsReceiverShow", "showRenewalNotification: renewal date is not present");
                        return;
                    }

                    long notificationId = intent.getLongExtra("NOTIFICATION_ID", -1L);
                    boolean canPostpone = intent.getBooleanExtra("USER_CAN_POSTPONE", false);
                    String id = intent.getStringExtra("USER_ID");
                    // A missing id yields the -1 default. That skips the shown-time update but
                    // does not stop the renewal coroutine launched below.
                    if(notificationId < 0L) {
                        Log.e("NotificationsReceiverShow", "setNotificationAsShown: notificationId not valid");
                    } else {
                        // The database is opened, updated with the current time in milliseconds
                        // and closed, all on the thread calling run.
                        NotificationsProgrammedDatabase database = MultiFactory2.getNotificationsDatabase(context);
                        database.getNotificationProgrammedDao().setShown(notificationId, (new Date()).getTime());
                        database.close();
                    }


                    int i = 3;
                    // The follow-up runs as a coroutine in a new main scope, receiving the id,
                    // renewal date, context, user id and postpone flag read above.
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ScheduleRenewalNotification(notificationId, renewalDate, context, id, canPostpone).run(continuation));
                }
                return;
            }
            default: {
                TaskQueue queue = (TaskQueue)this.first;
                TransportContext eventContext = (TransportContext)this.second;
                TransportScheduleCallback callback = (TransportScheduleCallback)this.third;
                EventInternal event = (EventInternal)this.fourth;
                Logger logger = TaskQueue.logger;
                logger = TaskQueue.logger;

                try {
                    // Backends are found by the name carried in the event's transport context.
                    TransportBackend backend = queue.backendRegistry.get(eventContext.getBackendName());
                    IllegalArgumentException error;
                    // An unregistered backend is reported through the callback as an
                    // IllegalArgumentException rather than thrown.
                    if(backend == null) {
                        String message = String.format("Transport backend \'%s\' is not registered", eventContext.getBackendName());
                        logger.warning(message);
                        error = new IllegalArgumentException(message);
                        callback.onSchedule(error);
                    } else {
                        // The decorated event, not the original, is handed with the queue and
                        // context to the event sink's critical section. Success is signalled by
                        // passing null to the callback.
                        event = backend.decorate(event);
                        queue.eventSink.runCriticalSection(new ScheduleRunnable(queue, eventContext, event, 1));
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Error scheduling event ");
                    builder.append(e.getMessage());
                    logger.warning(builder.toString());
                    callback.onSchedule(e);
                }

                return;
            }
        }
    }
}
