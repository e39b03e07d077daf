/*
 * Copies one ItemList into a ThresholdsRoom for a user and usage type. The usage type is stored by
 * its enum name, and three String arguments are filled with empty strings.
 */
package app.billing;

import model.ItemList;
import app.cache.ThresholdsRoom;
import app.cache.UsageType;
import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class TransactionMapper extends Lambda implements Function {
    public static ThresholdsRoom toModel(ItemList itemList, String userId, UsageType usageType) {
        // A null itemList or userId throws before any copying. usageType is not checked and only
        // fails when name() is called.
        Intrinsics.checkNotNullParameter(itemList, "tModel");
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new ThresholdsRoom(userId, usageType.name(), itemList.quantity, itemList.quantityUnit, "", itemList.rate, itemList.rateUnit, "", itemList.amount, itemList.amountUnit, itemList.extraAmount, itemList.extraAmountUnit, itemList.period, itemList.limit, itemList.limitUnit, "");
    }

    protected TransactionMapper() {
        super(0);
    }
}
