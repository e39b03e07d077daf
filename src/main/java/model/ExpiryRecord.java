/*
 * Holds an expiry date, an expired flag and three strings that start empty.
 */
package model;

import java.util.Date;

public final class ExpiryRecord {
    public Date expiry;

    public boolean expired;

    public String code = "";

    public String label = "";

    public String note = "";
}
