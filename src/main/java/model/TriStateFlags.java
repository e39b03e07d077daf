/*
 * Holds four nullable Boolean flags, each null until set.
 */
package model;

public final class TriStateFlags {

    public Boolean hidden;

    public Boolean checked;

    public Boolean selected;

    public Boolean visualVoiceMail;
}
