package model;

public abstract class OptionMaps {
    // Ordinal lookup table used by switch statements over OptionType.
    public static final int[] $SwitchMap$model$OptionType;

    static {
        // Sized by the enum's constant count. Entries that are never assigned stay 0.
        int[] ordinals = new int[OptionKey2.values().length];
        // Catching NoSuchFieldError lets the class load even if the constant is absent.
        try {
            OptionKey2 seaRoamingPrice = OptionKey2.options_sea_roaming_price;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$OptionType = ordinals;
    }
}
