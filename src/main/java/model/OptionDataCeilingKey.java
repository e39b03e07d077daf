package model;

/** Data-ceiling sub-screen keys (preference keys; ServicesFragment switches on the ordinals). */
public enum OptionDataCeilingKey {
    options_data_ceiling_price,
    options_data_ceiling_roaming,
    options_data_ceiling_billing,
    options_data_ceiling_fairuse
}
