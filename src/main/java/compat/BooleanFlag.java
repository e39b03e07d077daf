/*
 * Holds a single boolean; the two-argument constructor does not store its int.
 */
package compat;

public final class BooleanFlag {

    public final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public BooleanFlag(boolean enabled, int modes) {
        this.enabled = enabled;
    }

}
