/*
 * Pairs a TriStateFlags group with a SixFlags group, both null until assigned.
 */
package model;

public final class CombinedFlags {
    public TriStateFlags basicFlags;
    public SixFlags extendedFlags;
}
