/*
 * Partial updates of one credential row, matched on `user_id` with LIKE. Type 0 binds name then
 * user_id; any other type binds cookie, cookie_exp, then user_id.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CredentialUpdateQuery extends SharedSQLiteStatement {

    // 0 updates the name, any other value updates the cookie.
    public final int type;

    public CredentialUpdateQuery(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "UPDATE credential SET name = ? WHERE user_id LIKE ?";
            default:
                return "UPDATE credential SET cookie = ?, cookie_exp = ? WHERE user_id LIKE ?";
        }
    }
}
