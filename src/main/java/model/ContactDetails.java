/*
 * Holds a name, address and phone number, each starting as an empty string.
 */
package model;

public final class ContactDetails {

    public String name = "";

    public String address = "";

    public String phone = "";
}
