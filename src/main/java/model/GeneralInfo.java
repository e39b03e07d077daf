/*
 * Holds a user's id, name, phone and email next to two item lists, an unset date and a synced flag
 * that starts false. isFilled reports whether all four user fields have text, and toString reports
 * that result.
 */
package model;

import java.util.Date;
import kotlin.text.StringsKt;

public final class GeneralInfo {
    public Date date;

    public final ItemList items;
    public boolean synced;

    public final ItemList extraItems = new ItemList();

    public String userId = "";

    public String userFullName = "";

    public String userPhoneNumber = "";

    public String userEmail = "";

    public GeneralInfo() {
        ItemList itemList = new ItemList();
        this.items = itemList;

        this.synced = false;
    }

    /**
     * True only when full name, id, phone and email all hold non-whitespace text, so an email of
     * only spaces makes it false.
     */
    public final boolean isFilled() {
        return (StringsKt.isBlank(this.userFullName) || StringsKt.isBlank(this.userId) || StringsKt.isBlank(this.userPhoneNumber) || StringsKt.isBlank(this.userEmail)) ? false : true;
    }

    @Override
    public final String toString() {
        // The email is checked by isFilled but not printed here.
        return "GeneralInfo: isFilled=" + isFilled() + " userFullName=" + this.userFullName + " userID=" + this.userId + " userPhoneNumber=" + this.userPhoneNumber;
    }
}
