package model;

/** Call-rule services of the services screen (preference keys; ordinals 0-5 each tied to one LineSettings field). */
public enum ServiceKey {
    services_block_unknown_numbers,
    services_forward_voicemail_abroad,
    services_call_transfer_protection,
    services_user_not_available,
    services_block_fast_calling,
    services_calls_sms_mms_filter
}
