package model;

/** Pay-numbers sub-screen keys (preference keys; ServicesFragment switches on the ordinals). */
public enum OptionPayNumbersKey {
    options_pay_numbers_price,
    options_pay_numbers_premium,
    options_pay_numbers_bank
}
