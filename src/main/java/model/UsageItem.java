/*
 * Models one usage record as strings plus a date and a UsageType location that starts as LOCAL.
 * computeId derives an identifier from country, type, number, the date's millisecond time and
 * quantity, leaving cost and location out, so two items that differ only there get the same id.
 * toString prints every field together with that id and recomputes the hash on each call.
 */
package model;

import app.cache.UsageType;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class UsageItem {

    public String quantity = "";

    public String country = "";

    public String type = "";

    public UsageType location = UsageType.LOCAL;

    public String cost = "";

    public Date date;

    public String number = "";

    // MD5 hex digest of the item's identifying fields, with spaces removed.
    public final String computeId() {
        Long dateUnix;
        String country = this.country;
        String type = this.type;
        String number = this.number;
        Date date = this.date;
        if (date != null) {
            dateUnix = Long.valueOf(date.getTime());
        } else {
            dateUnix = null;
        }
        String quantity = this.quantity;
        // Fields are joined with dots and every space is removed, and a null date appears as the
        // text null; for example, country DE, type SMS, number 123 45, no date and quantity 1 give
        // DE.SMS.12345.null.1.
        String joined = StringsKt.replace(country + "." + type + "." + number + "." + dateUnix + "." + quantity, " ", "", false);
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            messageDigest = null;
        }
        if (messageDigest != null) {
            byte[] bytes = joined.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            messageDigest.update(bytes, 0, joined.length());
        }
        byte[] digest = null;
        if (messageDigest != null) {
            byte[] computed = messageDigest.digest();
            if (computed != null) {
                digest = computed;
            }
        }
        // Signum 1 reads the digest as a positive number, and toString(16) drops leading zero
        // digits, so the id can be shorter than 32 hex characters.
        String hex = new BigInteger(1, digest).toString(16);
        Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
        return hex;
    }

    @Override
    public final String toString() {
        String country = this.country;
        String type = this.type;
        String number = this.number;
        Date date = this.date;
        Long dateUnix = null;
        if (date != null) {
            dateUnix = Long.valueOf(date.getTime());
        }
        String quantity = this.quantity;
        String cost = this.cost;
        String id = computeId();
        return "UsageItem(country='" + country + "', type='" + type + "', number='" + number + "', date='" + date + "', dateUnix=" + dateUnix + ", quantity='" + quantity + "', cost='" + cost + "', id='" + id + "')";
    }
}
