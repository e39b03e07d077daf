package app.cache;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row of the UsageItemRoom table: one call, message or data session. The key is (id, userId);
 * date is in epoch milliseconds and usageType holds a UsageType name.
 */
public final class UsageItemRoom {
    public final String id;
    public final String userId;
    public final String country;
    public final String type;
    public final String number;
    public final Long date;
    public final String quantity;
    public final String cost;
    public final String usageType;

    public UsageItemRoom(String id, String userId, String country, String type, String number, Long date, String quantity, String cost, String usageType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.id = id;
        this.userId = userId;
        this.country = country;
        this.type = type;
        this.number = number;
        this.date = date;
        this.quantity = quantity;
        this.cost = cost;
        this.usageType = usageType;
    }
}
