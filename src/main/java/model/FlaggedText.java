/*
 * Holds a label with three nullable Boolean flags, all null at first.
 */
package model;

public final class FlaggedText {

    public Boolean visible;

    public Boolean required;

    public Boolean enabled;

    public String label;
}
