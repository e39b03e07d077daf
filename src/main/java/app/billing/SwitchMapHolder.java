/*
 * Lookup table from OptionKey2 ordinal to a case number. options_sea_roaming_price maps to 1 and
 * every other constant to 0. If that constant is missing, the catch leaves the whole table at 0.
 */
package app.billing;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$h2$OptionKey;

    static {
        int[] ordinals = new int[model.OptionKey2.values().length];
        try {
            model.OptionKey2 seaRoamingPrice = model.OptionKey2.options_sea_roaming_price;
            ordinals[seaRoamingPrice.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$h2$OptionKey = ordinals;
    }
}
