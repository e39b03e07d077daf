package model;

/**
 * Links of the "conditions of my offer" page as (title, link) pairs: general conditions, prices,
 * privacy, services, and the contract summary card. Fields start empty.
 */
public final class AppPreferences {
    public String firstTitle = "";
    public String firstLink = "";
    public String secondTitle = "";
    public String secondLink = "";
    public String thirdTitle = "";
    public String thirdLink = "";
    public String fourthTitle = "";
    public String fourthLink = "";
    public String cardTitle = "";
    public String cardLink = "";
}
