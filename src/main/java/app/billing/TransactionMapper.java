package app.billing;

import model.ItemList;
import app.cache.ThresholdsRoom;
import app.cache.UsageType;

public abstract class TransactionMapper extends d9.f_2 implements r8.a_2 {
    public static ThresholdsRoom toModel(ItemList itemList, String userId, UsageType usageType) {
        i6.b_2.k("tModel", itemList);
        i6.b_2.k("userId", userId);
        return new ThresholdsRoom(userId, usageType.name(), itemList.a, itemList.b, "", itemList.c, itemList.d, "", itemList.e, itemList.f, itemList.g, itemList.h, itemList.i, itemList.j, itemList.k, "");
    }

    protected TransactionMapper() {
        super(0);
    }
}
