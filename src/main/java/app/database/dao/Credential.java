package app.database.dao;

import kotlin.jvm.internal.Intrinsics;

/**
 * One saved account, row of the Credential table: id, full name, phone number, encrypted password,
 * session cookie with its expiry (epoch seconds) and the name the user gave the account.
 */
public final class Credential {
    public final String userId;
    public final String userFullname;
    public final String phoneNumber;
    public final String passwordEnc;
    public final String cookie;
    public final Integer cookieExp;
    public final String name;

    public Credential(String userId, String userFullname, String phoneNumber, String passwordEnc, String cookie, Integer cookieExp, String name) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.userFullname = userFullname;
        this.phoneNumber = phoneNumber;
        this.passwordEnc = passwordEnc;
        this.cookie = cookie;
        this.cookieExp = cookieExp;
        this.name = name;
    }
}
