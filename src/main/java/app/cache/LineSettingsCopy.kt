package app.cache

/** The data-class copy of the cached line settings for Kotlin callers (Java callers use copy$default). */
fun LineSettings.copy(
    optionsLastNumbers: Boolean? = this.optionsLastNumbers,
    optionsPhoneBookPublishing: Boolean? = this.optionsPhoneBookPublishing,
    optionsPayNumbersPrice: String? = this.optionsPayNumbersPrice,
    optionsPayNumbersPremium: Boolean? = this.optionsPayNumbersPremium,
    optionsPayNumbersBank: Boolean? = this.optionsPayNumbersBank,
    optionsDataCeilingPrice: String? = this.optionsDataCeilingPrice,
    optionsDataCeilingFairuse: Boolean? = this.optionsDataCeilingFairuse,
    optionsDataCeilingBilling: Boolean? = this.optionsDataCeilingBilling,
    optionsDataCeilingRoaming: Boolean? = this.optionsDataCeilingRoaming,
    optionsSeaRoamingPrice: String? = this.optionsSeaRoamingPrice,
    optionsSeaRoamingActivated: Boolean? = this.optionsSeaRoamingActivated,
    optionsUnlockMarketing: Boolean? = this.optionsUnlockMarketing,
    optionsVisualVoiceMail: Boolean? = this.optionsVisualVoiceMail,
    servicesBlockUnknownNumbers: Boolean? = this.servicesBlockUnknownNumbers,
    servicesForwardVoiceMailAbroad: Boolean? = this.servicesForwardVoiceMailAbroad,
    servicesCallTransferProtection: Boolean? = this.servicesCallTransferProtection,
    servicesUserNotAvailable: Boolean? = this.servicesUserNotAvailable,
    servicesBlockFastCalling: Boolean? = this.servicesBlockFastCalling,
    servicesCallsSmsMmsFilter: Boolean? = this.servicesCallsSmsMmsFilter,
): LineSettings = LineSettings(
    userId, optionsLastNumbers, optionsPhoneBookPublishing, optionsPayNumbersPrice, optionsPayNumbersPremium,
    optionsPayNumbersBank, optionsDataCeilingPrice, optionsDataCeilingFairuse, optionsDataCeilingBilling,
    optionsDataCeilingRoaming, optionsSeaRoamingPrice, optionsSeaRoamingActivated, optionsUnlockMarketing,
    optionsVisualVoiceMail, servicesBlockUnknownNumbers, servicesForwardVoiceMailAbroad,
    servicesCallTransferProtection, servicesUserNotAvailable, servicesBlockFastCalling, servicesCallsSmsMmsFilter
)
