package app.notifications;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fentario.ilias.notifications.NotificationsReceiverAction;
import com.fentario.ilias.notifications.models.NotificationsProgrammedDatabase;

import app.config.BuildConfig;
import app.coroutines.CoroutineLauncher;
import app.database.SqlStatement;
import app.dispatch.DispatcherProvider;
import app.notifications.dao.NotificationDao;
import app.persistence.DatabaseCompanion;
import app.runtime.RuntimeHelpers;
import app.storage.TransactionalDatabase;
import app.support.SharedStatement;
import app.tasks.MigrationFactory;

/**
 * Runnable that handles a POSTPONE intent for one stored notification, then reschedules
 * notifications.
 */
public final class PostponeNotificationTask implements Runnable {

     public final Intent intent;

     public final Context context;

    public final NotificationsReceiverAction data;

     public final long notificationId;

    public PostponeNotificationTask(Intent intent, NotificationsReceiverAction receiverShow, Context context, long notificationId) {
        this.intent = intent;
        this.data = receiverShow;
        this.context = context;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {

        int flags = NotificationsReceiverAction.DEFAULT_FLAGS;
        RuntimeHelpers.checkParameter("this$0", data);
        String type = this.intent.getType();
        // The hash test is only a quick pre-check. equals makes the final decision, and any other
        // type is ignored.
        if(type != null && type.hashCode() == 1540477078 && type.equals("POSTPONE")) {
            boolean debug = BuildConfig.DEBUG;
            if(debug) {
                Log.d("NotificationsReceiverAction", "postpone: notificationId=" + this.notificationId);
            }

            DatabaseCompanion companion = NotificationsProgrammedDatabase.companion;
            Context context = this.context;
            NotificationsProgrammedDatabase db = MigrationFactory.getNotificationsDatabase(context);
            NotificationDao dao = db.getNotificationProgrammedDao();
            ((TransactionalDatabase) dao.database).assertNotMainThread();
            // The shared statement is borrowed here and returned in the finally block, even if the
            // update throws.
            SqlStatement statement = ((SharedStatement) dao.updateStatement).acquire();
            // Parameter 1 is bound to 1 and parameter 2 to the notification id.
            statement.bindLong(1, 1);
            statement.bindLong(2, this.notificationId);
            ((TransactionalDatabase) dao.database).beginTransaction();
            // The transaction is marked successful only if the update did not throw.
            try {
                statement.executeUpdateDelete();
                ((TransactionalDatabase) dao.database).setTransactionSuccessful();
            } finally {
                ((TransactionalDatabase) dao.database).endTransaction();
                ((SharedStatement) dao.updateStatement).release(statement);
            }
            // The database is closed before the rescheduling coroutine is launched.
            db.close();

            // Rescheduling runs on the background dispatcher after the row is updated.
            CoroutineLauncher.launch(RuntimeHelpers.newScope(), DispatcherProvider.background, new NotificationsRescheduler(context, null), 2);
        }

    }
}
