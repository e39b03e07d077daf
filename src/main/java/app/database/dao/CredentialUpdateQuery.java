package app.database.dao;

import i1.w_2;

public final class CredentialUpdateQuery extends i.d_2 {

    // 0 updates the name, any other value updates the cookie.
    public final int type;

    public CredentialUpdateQuery(w_2 database, int type) {
        this.type = type;
        super(database);
    }

    @Override
    public final String n() {
        // With LIKE, % or _ in the bound user id can match other rows, and SQLite compares ASCII
        // letters case-insensitively.
        switch (this.type) {
            case 0:
                return "UPDATE credential SET name = ? WHERE user_id LIKE ?";
            default:
                return "UPDATE credential SET cookie = ?, cookie_exp = ? WHERE user_id LIKE ?";
        }
    }
}
