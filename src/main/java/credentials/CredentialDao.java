/*
 * Reads and writes the saved accounts in the credential table through one shared RoomDatabase.
 * Each write asserts it is not inside a suspending transaction, opens its own transaction and
 * marks it successful only if the adapter or statement returns without throwing. Both queries go
 * through read, which maps each cursor row to a Credential, then closes the cursor and releases
 * the query whatever happens. The adapters and the name statement are built once in the
 * constructor and reused by every call.
 */
package credentials;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.Credential;
import app.database.dao.CredentialDeleteUpdateAdapter;
import app.database.dao.CredentialUpdateQuery;
import app.database.dao.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the Credential table (the saved accounts), written in the shape of a Room-generated one.
 * Callers that run their own transaction reach database and updateAdapter directly.
 */
public final class CredentialDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertAdapter;
    public final CredentialDeleteUpdateAdapter deleteAdapter;
    public final CredentialDeleteUpdateAdapter updateAdapter;
    public final CredentialUpdateQuery updateNameStatement;

    public CredentialDao(RoomDatabase database) {
        this.database = database;
        // Each helper is built once here against the same database and kept for the lifetime of
        // the DAO.
        this.insertAdapter = new MultiEntityInsertionAdapter(this, database, 0);
        this.deleteAdapter = new CredentialDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new CredentialDeleteUpdateAdapter(database, 1);
        this.updateNameStatement = new CredentialUpdateQuery(database, 0);
    }

    public final void insert(Credential credential) {
        database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // block rolls the transaction back.
        database.beginTransaction();
        try {
            insertAdapter.insert(credential);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Uses the same transaction pattern as insert: a throw inside the adapter skips
     * setTransactionSuccessful, so the delete is rolled back.
     */
    public final void delete(Credential credential) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handle(credential);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Sets the name the user gave the account userId. */
    public final void updateByUser(String name, String userId) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and has to be given back. Its release
        // sits in the finally block after endTransaction, so it returns even when the update
        // throws.
        final SupportSQLiteStatement statement = updateNameStatement.acquire();
        if (name == null) {
            // Argument 1 is the new name and argument 2 the user id. A null in either is bound as
            // SQL NULL.
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        if (userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userId);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateNameStatement.release(statement);
        }
    }

    /** The saved account userId, or null. */
    public final Credential findByUserId(String userId) {
        // LIKE compares the id, not =. SQLite's LIKE ignores ASCII letter case and treats % and _
        // in userId as wildcards, so "ab_1" also matches a stored "abc1". LIMIT 1 keeps at most
        // the first matching row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM credential WHERE user_id LIKE ? LIMIT 1", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        final List<Credential> found = read(query);
        // An empty result gives null. This includes a null userId, because NULL LIKE never matches
        // any row.
        return found.isEmpty() ? null : found.get(0);
    }

    public final List<Credential> getAll() {
        // An empty table gives an empty list, never null.
        return read(RoomSQLiteQuery.acquire("SELECT * FROM credential", 0));
    }

    private List<Credential> read(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if a column is missing, which ends the read before
            // any row is built.
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            final int userFullnameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_fullname");
            final int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            final int passwordEncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password_enc");
            final int cookieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cookie");
            final int cookieExpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cookie_exp");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final List<Credential> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // user_id is read without a null check. Every other column maps SQL NULL to Java
                // null, and cookie_exp is read as an int and boxed.
                result.add(new Credential(
                        cursor.getString(userIdIndex),
                        cursor.isNull(userFullnameIndex) ? null : cursor.getString(userFullnameIndex),
                        cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex),
                        cursor.isNull(passwordEncIndex) ? null : cursor.getString(passwordEncIndex),
                        cursor.isNull(cookieIndex) ? null : cursor.getString(cookieIndex),
                        cursor.isNull(cookieExpIndex) ? null : cursor.getInt(cookieExpIndex),
                        cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex)));
            }
            return result;
        } finally {
            // read owns the query and releases it here. Callers pass a freshly acquired query and
            // must not use it afterwards.
            cursor.close();
            query.release();
        }
    }
}
