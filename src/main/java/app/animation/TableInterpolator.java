package app.animation;

import android.view.animation.Interpolator;


/**
 * An interpolator that interpolates between points in a table.
 */
public abstract class TableInterpolator implements Interpolator {

    /**
     * Sampled curve; the first entry is reached at input 0 and the last at input 1.
     */
    public final float[] values;
    public final float step;

    /**
     * C'tor which gets passed the table of values, treated as evenly spaced over the input range.
     * The number of entries in this array determines the precision of this interpolator.
     *
     * @param values Input values
     */
    public TableInterpolator(float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        // Inputs at or outside the ends return exactly 0 or 1 without reading the table.
        if (input >= 1) {
            return 1;
        } else if (input <= 0) {
            return 0;
        }

        // With 5 values, input 0.6 gives key 2 and fraction (0.6 - 0.5) / 0.25 = 0.4; the min
        // keeps key + 1 inside the array.
        int key = Math.min((int) (input * (values.length - 1)), values.length - 2);
        return (values[key + 1] - values[key]) * ((input - ((float) key) * step) / step) + values[key];
    }
}
