/*
 * Pairs a name with a nullable active flag, both null by default.
 */
package model;

public final class FlaggedName {

    public String name;

    public Boolean active;
}
