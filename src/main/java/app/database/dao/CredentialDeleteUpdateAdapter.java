/*
 * Room adapter that deletes or updates one Credential row per call, always matched by `user_id`.
 * The `type` given to the constructor fixes both the SQL that createQuery returns and the
 * placeholders that bindValues fills, so one instance serves only one of the two operations. Room
 * prepares the statement from createQuery, then calls bind for each entity. bind casts the entity
 * to Credential and hands it to bindValues, which switches on `type` again.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CredentialDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {

    // 0 deletes a credential, any other value updates it.
    public final int type;

    /**
     * `type` must be set to match the operation the caller wants, because both createQuery and
     * bindValues read it on every call and nothing changes it later.
     */
    public CredentialDeleteUpdateAdapter(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches do the same thing. The split between delete and update happens inside
        // bindValues, which checks `type` a second time.
        switch (this.type) {
            case 0:
                // An `obj` that is not a Credential throws ClassCastException here, before any
                // value is bound.
                bindValues(statement, (Credential) obj);
                return;
            default:
                bindValues(statement, (Credential) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // There is one placeholder, so only index 1 is filled in case 0 of bindValues.
                return "DELETE FROM `Credential` WHERE `user_id` = ?";
            default:
                // Eight placeholders: the seven SET columns take indexes 1 to 7 in this order, and
                // the WHERE `user_id` takes index 8. OR ABORT makes a constraint violation fail
                // the statement instead of applying part of it.
                return "UPDATE OR ABORT `Credential` SET `user_id` = ?,`user_fullname` = ?,`phone_number` = ?,`password_enc` = ?,`cookie` = ?,`cookie_exp` = ?,`name` = ? WHERE `user_id` = ?";
        }
    }

    public final void bindValues(SupportSQLiteStatement statement, Credential credential) {
        switch (this.type) {
            case 0: {
                String userId = credential.userId;
                // A null user id binds NULL. Since `= NULL` is never true in SQL, the delete then
                // matches no row.
                if (userId == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, userId);
                    return;
                }
            }
            default: {
                String userId = credential.userId;
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userId);
                }
                String userFullname = credential.userFullname;
                if (userFullname == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userFullname);
                }
                String phoneNumber = credential.phoneNumber;
                if (phoneNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, phoneNumber);
                }
                String passwordEnc = credential.passwordEnc;
                if (passwordEnc == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, passwordEnc);
                }
                String cookie = credential.cookie;
                if (cookie == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, cookie);
                }
                // `name` (7) is bound before `cookieExp` (6). Only the index has to match the
                // column order in createQuery, not the order of the calls.
                String name = credential.name;
                if (name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, name);
                }
                Integer cookieExp = credential.cookieExp;
                if (cookieExp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, cookieExp.intValue());
                }
                // The WHERE clause matches on the same user id.
                String whereUserId = credential.userId;
                // Indexes 1 and 8 both take `credential.userId`. The update therefore never
                // changes a row's user id; it rewrites the other six columns of the row whose
                // `user_id` equals it.
                if (whereUserId == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindString(8, whereUserId);
                    return;
                }
            }
        }
    }
}
