/*
 * When the intent's type is POSTPONE, this task marks a programmed notification in the database
 * and then reschedules notifications. It binds 1 and the notification id into the DAO's shared
 * update statement and runs it inside a Room transaction. It closes the database and launches the
 * rescheduler on the IO dispatcher. Any other or null type leaves everything untouched.
 */
package app.notifications;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fentario.ilias.notifications.NotificationsReceiverAction;
import com.fentario.ilias.notifications.models.NotificationsProgrammedDatabase;

import com.fentario.ilias.BuildConfig;
import app.notifications.dao.NotificationDao;
import app.tasks.MultiFactory2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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

        Intrinsics.checkNotNullParameter(data, "this$0");
        String type = this.intent.getType();
        // Both the hash comparison and equals must pass; a null type skips all work.
        if(type != null && type.hashCode() == 1540477078 && type.equals("POSTPONE")) {
            boolean debug = BuildConfig.DEBUG;
            if(debug) {
                Log.d("NotificationsReceiverAction", "postpone: notificationId=" + this.notificationId);
            }

            Context context = this.context;
            NotificationsProgrammedDatabase db = MultiFactory2.getNotificationsDatabase(context);
            NotificationDao dao = db.getNotificationProgrammedDao();
            ((RoomDatabase) dao.database).assertNotMainThread();
            // The shared statement is reused across calls. The first placeholder gets 1 and the
            // second the notification id; which columns they set depends on the DAO's SQL.
            SupportSQLiteStatement statement = ((SharedSQLiteStatement) dao.updateStatement).acquire();
            statement.bindLong(1, 1);
            statement.bindLong(2, this.notificationId);
            ((RoomDatabase) dao.database).beginTransaction();
            // The update is committed only if setTransactionSuccessful is reached. The finally
            // block always ends the transaction and returns the statement for reuse, even when the
            // update throws.
            try {
                statement.executeUpdateDelete();
                ((RoomDatabase) dao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) dao.database).endTransaction();
                ((SharedSQLiteStatement) dao.updateStatement).release(statement);
            }
            db.close();

            // Rescheduling runs asynchronously on the IO dispatcher, so run returns before it
            // finishes.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new NotificationsRescheduler(context).run(continuation));
        }

    }
}
