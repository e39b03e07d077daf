package app.billing;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$h2$OptionKey;

    static {
        int[] ordinals = new int[model.OptionSeaRoamingKey.values().length];
        try {
            model.OptionSeaRoamingKey seaRoamingPrice = model.OptionSeaRoamingKey.options_sea_roaming_price;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$h2$OptionKey = ordinals;
    }
}
