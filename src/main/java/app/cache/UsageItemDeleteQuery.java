package app.cache;

import com.fentario.ilias.models.CacheDatabase;

import sql.StatementCache;

public final class UsageItemDeleteQuery extends StatementCache {

    /**
     * Kind 0 deletes every row. Any other kind deletes one user's rows and needs the user id bound
     * at index 1.
     */
    public UsageItemDeleteQuery(CacheDatabase __db, int id) {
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
