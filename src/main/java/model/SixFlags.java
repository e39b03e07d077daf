package model;

/**
 * Each boxed flag stays null until assigned, giving three states.
 */
public final class SixFlags {
    public Boolean selected;
    public Boolean visible;
    public Boolean enabled;
    public Boolean editable;
    public Boolean checked;
    public Boolean required;
}
