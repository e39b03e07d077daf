package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class Measurement {
    public final String unit;
    public final double value;

    /**
     * Unit must be non-null; the value has no range check.
     */
    public Measurement(double value, String unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.value = value;
        this.unit = unit;
    }

    /**
     * Splits a quantity text into its number and unit: "1,5GB" gives 1.5 and "GB". Without a
     * leading number the value is 0 and the whole trimmed text is the unit.
     */
    public static Measurement parseQuantity(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*(\\d+(?:[.,]\\d+)?)\\s*(.*?)\\s*$").matcher(text);
        if (!m.matches()) return new Measurement(0.0, text.trim());
        return new Measurement(Double.parseDouble(m.group(1).replace(',', '.')), m.group(2));
    }
}
