package services;

/** Which services screen is shown: the home list or one of its three sub-screens. */
public enum ServicesScreen {
    HOME,
    PAY_NUMBERS,
    DATA_CEILING,
    SEA_ROAMING
}
