/*
 * Reusable Room delete statement: kind 0 empties usageitemroom, and any other kind deletes the
 * rows whose user_id matches the single bound LIKE pattern.
 */
package app.cache;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UsageItemDeleteQuery extends SharedSQLiteStatement {

    public UsageItemDeleteQuery(RoomDatabase __db, int id) {
        super(__db);
        this.kind = id;
    }

    @Override
    public final String createQuery() {
        switch(this.kind) {
            case 0:
                return "DELETE FROM usageitemroom";
            default:
                return "DELETE FROM usageitemroom WHERE user_id LIKE ?";
        }
    }

    public final int kind;
}
