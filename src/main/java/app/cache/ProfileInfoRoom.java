/*
 * Immutable cached profile row: the constructor fills four public final fields, rejecting a null
 * userId and accepting null for the other three.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row of the ProfileInfoRoom table. Only userId is required.
 */
public final class ProfileInfoRoom {
    public final String userId;
    public final String address;
    public final String paymentMethod;
    public final String email;

    public ProfileInfoRoom(String userId, String address, String paymentMethod, String email) {
        // Throws before any field is assigned, so no half-built row exists.
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.address = address;
        this.paymentMethod = paymentMethod;
        this.email = email;
    }
}
