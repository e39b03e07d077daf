package model;

/**
 * Usage totals of one section of the account page: calls, SMS, data (used and max) and MMS, each
 * with its money. Strings start empty and the two data values stay null until parsed.
 */
public final class ItemList {
    public String quantity = "";
    public String quantityUnit = "";
    public String rate = "";
    public String rateUnit = "";
    public Double amount;
    public String amountUnit = "";
    public String period = "";
    public Double extraAmount;
    public String extraAmountUnit = "";
    public String limit = "";
    public String limitUnit = "";
}
