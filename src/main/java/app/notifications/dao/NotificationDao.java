/*
 * Runs each write on the NotificationProgrammed table in its own transaction and reads the
 * reminders of one type back as NotificationEntity objects. The statements are built once in the
 * constructor and kept: inserts go through MultiEntityInsertionAdapter, deletes by id, and the two
 * reusable UPDATE statements are acquired and released around each use. The methods are blocking
 * calls, and each asserts it is not inside a suspending transaction.
 */
package app.notifications.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.MultiEntityInsertionAdapter;
import app.programmed.NotificationEntity;
import app.programmed.ProgrammedNotificationType;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the NotificationProgrammed table, written in the shape of a Room-generated one.
 * updateStatement marks a notification as postponed (1: the flag, 2: the id).
 */
public final class NotificationDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter<NotificationEntity> deleteAdapter;
    public final SharedSQLiteStatement updateStatement;
    public final SharedSQLiteStatement shownStatement;

    public NotificationDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertionAdapter(this, database, 8);
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<NotificationEntity>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `NotificationProgrammed` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NotificationEntity entity) {
                // Only the id is bound, so the entity's other fields don't choose the row; an id
                // with no row deletes nothing.
                statement.bindLong(1, entity.id);
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "UPDATE NotificationProgrammed SET has_postponed = ? WHERE id = ?";
            }
        };
        this.shownStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // has_shown is set to 1 in the SQL; only the time and the id are bound.
                return "UPDATE NotificationProgrammed SET has_shown = 1, shown_on = ? WHERE id = ?";
            }
        };
    }

    /** Inserts the row and returns its id (a new one when entity.id is 0). */
    public final long insert(NotificationEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs inside the transaction; if the insert throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the insert back.
            long id = insertAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return id;
        } finally {
            // Always ends the transaction, committing only when it was marked successful.
            database.endTransaction();
        }
    }

    public final void deleteNotification(NotificationEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds the entity's id and runs the DELETE once.
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Marks the notification as shown at the given time (epoch milliseconds). */
    public final void setShown(long id, long time) {
        database.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction opens and released in finally, so
        // it goes back for reuse even if the update throws.
        final SupportSQLiteStatement statement = shownStatement.acquire();
        statement.bindLong(1, time);
        // Slots follow the placeholders: setShown(7, t) sets shown_on to t on row 7 only, and an
        // unknown id updates nothing.
        statement.bindLong(2, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shownStatement.release(statement);
        }
    }

    public final List<NotificationEntity> allNotificationsProgrammedByTypeSync(ProgrammedNotificationType type) {
        // The one bind argument is the type's ordinal, so RENEWAL_REMINDER matches rows whose type
        // is 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NotificationProgrammed WHERE type = ?", 1);
        query.bindLong(1, type.ordinal());
        database.assertNotSuspendingTransaction();
        // Read with no copy of the cursor and no cancellation signal.
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Each column index is looked up once by name; a missing column throws instead of
            // reading the wrong field.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            final int hasShownIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_shown");
            final int shownOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shown_on");
            final int hasPostponedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_postponed");
            final int canBePostponedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "can_be_postponed");
            final int finalDeadlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "final_deadline");
            final int scheduledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduled_at");
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // Sized to the row count; no matching rows give an empty list, never null.
            final List<NotificationEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL cell becomes null rather than 0; only id is read as a primitive long.
                result.add(new NotificationEntity(
                        cursor.getLong(idIndex),
                        cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex),
                        cursor.isNull(hasShownIndex) ? null : cursor.getInt(hasShownIndex),
                        cursor.isNull(shownOnIndex) ? null : cursor.getLong(shownOnIndex),
                        cursor.isNull(hasPostponedIndex) ? null : cursor.getInt(hasPostponedIndex),
                        cursor.isNull(canBePostponedIndex) ? null : cursor.getInt(canBePostponedIndex),
                        cursor.isNull(finalDeadlineIndex) ? null : cursor.getLong(finalDeadlineIndex),
                        cursor.isNull(scheduledAtIndex) ? null : cursor.getLong(scheduledAtIndex),
                        cursor.isNull(typeIndex) ? null : cursor.getInt(typeIndex)));
            }
            return result;
        } finally {
            // The cursor is closed and the query released back to Room even when reading throws.
            cursor.close();
            query.release();
        }
    }
}
