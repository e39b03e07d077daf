/*
 * Writes to the cached plan rows. insert goes through the shared insertion adapter, and
 * deleteByUserId uses a reusable statement that is borrowed and then given back. Each write runs
 * in its own transaction, which commits only when the statement returns without throwing.
 */
package app.cache;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.MultiEntityInsertionAdapter;

/**
 * DAO of the PlanInfoRoom table; its observed query is built by PlanInfoViewModel (QueryTask kind 2).
 */
public final class PlanInfoDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertAdapter;
    public final GeneralInfoDeleteAdapter deleteByUserIdStatement;

    public PlanInfoDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertionAdapter(this, database, 3);
        this.deleteByUserIdStatement = new GeneralInfoDeleteAdapter(this, database, 2);
    }

    /** Inserts the row, replacing the one of the same user. */
    public final void insert(PlanInfoRoom planInfoRoom) {
        // Throws when called inside a suspending Room transaction, so this blocking write must run
        // outside withTransaction blocks.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(planInfoRoom);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void deleteByUserId(String userId) {
        database.assertNotSuspendingTransaction();
        // The statement is handed back in the finally block even if the delete fails. A null
        // userId binds SQL NULL instead of a string.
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
}
