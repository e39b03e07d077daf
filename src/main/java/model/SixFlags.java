/*
 * Holds six nullable Boolean options, all null until assigned.
 */
package model;

public final class SixFlags {
    public Boolean optionA;
    public Boolean optionB;
    public Boolean optionC;
    public Boolean optionD;
    public Boolean optionE;
    public Boolean optionF;
}
