package app.database.dao;

import i1.w_2;

import app.database.h_2;

/**
 * Deletes (type 0) or fully rewrites (any other type) the Credential row whose user_id matches the
 * entity's.
 */
public final class CredentialDeleteUpdateAdapter extends i1.d_2 {

    // 0 deletes a credential, any other value updates it.
    public final int type;

    public CredentialDeleteUpdateAdapter(w_2 database, int type) {
        this.type = type;
        super(database, 0);
    }

    @Override
    public final void F(h_2 statement, Object obj) {
        // Both branches do the same thing, because bindValues makes its own choice on type.
        switch (this.type) {
            case 0:
                bindValues(statement, (Credential) obj);
                return;
            default:
                bindValues(statement, (Credential) obj);
                return;
        }
    }

    @Override
    public final String n() {
        switch (this.type) {
            case 0:
                // One placeholder only. The type 0 branch of bindValues fills index 1 and nothing
                // else.
                return "DELETE FROM `Credential` WHERE `user_id` = ?";
            default:
                // Eight placeholders: the seven SET columns in table order, then the WHERE user id
                // at 8.
                return "UPDATE OR ABORT `Credential` SET `user_id` = ?,`user_fullname` = ?,`phone_number` = ?,`password_enc` = ?,`cookie` = ?,`cookie_exp` = ?,`name` = ? WHERE `user_id` = ?";
        }
    }

    public final void bindValues(h_2 statement, Credential credential) {
        switch (this.type) {
            case 0: {
                String userId = credential.userId;
                if (userId == null) {
                    statement.s(1);
                    return;
                } else {
                    statement.t(userId, 1);
                    return;
                }
            }
            default: {
                String userId = credential.userId;
                if (userId == null) {
                    statement.s(1);
                } else {
                    statement.t(userId, 1);
                }
                String userFullname = credential.userFullname;
                if (userFullname == null) {
                    statement.s(2);
                } else {
                    statement.t(userFullname, 2);
                }
                String phoneNumber = credential.phoneNumber;
                if (phoneNumber == null) {
                    statement.s(3);
                } else {
                    statement.t(phoneNumber, 3);
                }
                String passwordEnc = credential.passwordEnc;
                if (passwordEnc == null) {
                    statement.s(4);
                } else {
                    statement.t(passwordEnc, 4);
                }
                String cookie = credential.cookie;
                if (cookie == null) {
                    statement.s(5);
                } else {
                    statement.t(cookie, 5);
                }
                // name at 7 and cookie_exp at 6 follow the SET list, where cookie_exp comes sixth.
                String name = credential.name;
                if (name == null) {
                    statement.s(7);
                } else {
                    statement.t(name, 7);
                }
                Integer cookieExp = credential.cookieExp;
                if (cookieExp == null) {
                    statement.s(6);
                } else {
                    statement.i(6, cookieExp.intValue());
                }
                // The WHERE clause matches on the same user id.
                String whereUserId = credential.userId;
                // SET and WHERE both read credential.userId, so this update never moves a row to
                // another user id. It only rewrites the other six columns.
                if (whereUserId == null) {
                    statement.s(8);
                    return;
                } else {
                    statement.t(whereUserId, 8);
                    return;
                }
            }
        }
    }
}
