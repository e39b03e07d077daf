package model;

/**
 * Option preferences of the services home screen (the constant names are the preference keys).
 * ServicesFragment.updateHomeSwitch switches on the ordinals: 1 last numbers, 3 phone-book
 * publishing, 5 visual voicemail, 6 marketing consent.
 */
public enum OptionKey {
    options_pay_numbers,
    options_last_numbers,
    options_unlock_data_exceeding,
    options_phone_book_publishing,
    options_sea_roaming,
    options_visual_voice_mail,
    options_unlock_marketing
}
