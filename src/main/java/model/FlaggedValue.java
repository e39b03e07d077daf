/*
 * Holds a label with nullable visible and enabled flags, null at first.
 */
package model;

public final class FlaggedValue {

    public Boolean visible;

    public Boolean enabled;

    public String label;
}
