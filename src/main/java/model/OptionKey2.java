package model;

/** Preference keys of the sea-roaming sub-screen. */
public enum OptionKey2 {
    options_sea_roaming_price,
    options_sea_roaming_activated
}
