/*
 * Runs the write statements on the cached voicemail messages of each line: a bulk insert and three
 * deletes (by user, one message, and all messages outside a kept set). Each write first asserts it
 * is not inside a suspending transaction. It then runs in its own transaction, which is marked
 * successful only after the statement returns, so a throwing statement is rolled back by
 * endTransaction.
 */
package app.cache;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.MultiEntityInsertionAdapter;

import java.util.List;

/**
 * DAO of the VoiceMailMessageRoom table (the voicemail messages of each line); its observed query is built by
 * VoicemailViewModel (QueryTask kind 5).
 */
public final class DatabaseSession {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertAdapter;
    public final GeneralInfoDeleteAdapter deleteByUserIdStatement;

    public DatabaseSession(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertionAdapter(this, database, 7);
        this.deleteByUserIdStatement = new GeneralInfoDeleteAdapter(this, database, 5);
    }

    /** Inserts the messages, replacing those already cached with the same ids. */
    public final void insertVoiceMail(List<VoiceMailEntity> voiceMails) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(voiceMails);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void deleteByUserId(String userId) {
        database.assertNotSuspendingTransaction();
        // The reusable statement is borrowed from the adapter and handed back in the finally
        // block, so it returns to the adapter even when the delete throws.
        final SupportSQLiteStatement statement = deleteByUserIdStatement.acquire();
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByUserIdStatement.release(statement);
        }
    }

    /** Deletes the cached messages of the line whose id is not in keepIds. */
    public final void clearVoiceMailCache(String lineId, List<String> keepIds) {
        database.assertNotSuspendingTransaction();
        final StringBuilder sql = StringUtil.newStringBuilder();
        // With no wildcards, LIKE compares as text but ignores ASCII letter case in SQLite, and a
        // % or _ inside an id acts as a wildcard.
        sql.append("DELETE FROM voicemailmessageroom WHERE user_id LIKE ? AND msg_id NOT IN (");
        // Adds one placeholder per kept id, for example three ids give NOT IN (?,?,?). An empty
        // list gives NOT IN (), which SQLite treats as true, so every message of the line is
        // deleted.
        StringUtil.appendPlaceholders(sql, keepIds.size());
        sql.append(")");
        final SupportSQLiteStatement statement = database.compileStatement(sql.toString());
        // Placeholder 1 holds the line id and the kept ids take 2 onward in list order, which is
        // why index is raised before each bind.
        int index = 1;
        // A null line id makes the LIKE test NULL, so the statement deletes no row.
        if (lineId == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, lineId);
        }
        for (String id : keepIds) {
            index++;
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Deletes one cached message of the line. */
    public final void deleteVoicemailMessage(String lineId, String msgId) {
        database.assertNotSuspendingTransaction();
        // This statement is compiled on each call rather than borrowed. Both columns use LIKE, so
        // a message id containing % or _ can match more than one message.
        final SupportSQLiteStatement statement = database.compileStatement("DELETE FROM voicemailmessageroom WHERE user_id LIKE ? AND msg_id LIKE ?");
        if (lineId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, lineId);
        }
        if (msgId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, msgId);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
