package app.network;

import internal.Intrinsics;

public final class Measurement {
    public final String un;
    public final double value;

    /**
     * Unit must be non-null; the value has no range check.
     */
    public Measurement(double value, String unit) {
        Intrinsics.checkNotNullParameter("unit", unit);
        this.value = value;
        this.un = unit;
    }
}
