/*
 * Holds one immutable row of the generalinforoom table as read and written by GeneralInfoDao, with
 * value equality over all six fields.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralInfoRoom {

    /**
     * Required: the constructor throws on null before any field is set.
     */
    public final String userId;

    public final String phoneNumber;

    public final String fullName;

    /**
     * Kept as the stored text, not parsed.
     */
    public final String money;

    /**
     * Read as INTEGER columns; null when the column is NULL.
     */
    public final Long offerEnd;

    public final Long lastUpdate;

    public GeneralInfoRoom(String userId, String phoneNumber, String fullName, String money, Long offerEnd, Long lastUpdate) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.phoneNumber = phoneNumber;
        this.fullName = fullName;
        this.money = money;
        this.offerEnd = offerEnd;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Compares field by field in declaration order, null-safe through areEqual, so two nulls count
     * as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeneralInfoRoom)) {
            return false;
        }
        GeneralInfoRoom that = (GeneralInfoRoom) other;
        if (!Intrinsics.areEqual(this.userId, that.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, that.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.money, that.money)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerEnd, that.offerEnd)) {
            return false;
        }
        return Intrinsics.areEqual(this.lastUpdate, that.lastUpdate);
    }

    /**
     * A 31-multiplier fold consistent with equals, where null fields add 0. Example: with only
     * userId "a" (hash 97), the result is 97·31^5 = 2777027647, which wraps in int to -1517939649.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.userId.hashCode() * 31;
        String string = this.phoneNumber;
        int n = (hashCode + ((string == null) ? 0 : string.hashCode())) * 31;
        String string2 = this.fullName;
        int n2 = (n + ((string2 == null) ? 0 : string2.hashCode())) * 31;
        String string3 = this.money;
        int n3 = (n2 + ((string3 == null) ? 0 : string3.hashCode())) * 31;
        Long l = this.offerEnd;
        int n4 = (n3 + ((l == null) ? 0 : l.hashCode())) * 31;
        Long l2 = this.lastUpdate;
        return n4 + ((l2 != null) ? l2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field verbatim, including the phone number, name and money.
        return "GeneralInfoRoom(userId=" + this.userId + ", phoneNumber=" + this.phoneNumber + ", fullName=" + this.fullName + ", money=" + this.money + ", offerEnd=" + this.offerEnd + ", lastUpdate=" + this.lastUpdate + ")";
    }
}
