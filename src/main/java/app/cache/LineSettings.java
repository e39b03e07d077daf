/*
 * Immutable value that holds one user's line options and services as mapped from a database row by
 * LineDao.findByUserId. userId must be non-null. Every other field may be null, which keeps a NULL
 * column apart from false or from an empty price text. equals, hashCode and toString cover all
 * twenty fields. copy$default builds a modified copy by choosing, bit by bit in a mask, between
 * the source's values and the passed ones.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

/**
 * LineDao returns this type from findByUserId and takes it in insert and update, so its fields
 * mirror the twenty columns read there.
 */
public final class LineSettings {
    /**
     * The only required field: the constructor and copy$default both reject null, and hashCode
     * calls userId.hashCode() without a null check.
     */
    public final String userId;
    /**
     * Tri-state flag: true, false, or null when the stored column was NULL. Every Boolean field
     * below follows the same rule.
     */
    public final Boolean optionsLastNumbers;
    public final Boolean optionsPhoneBookPublishing;
    /**
     * Price kept as text exactly as stored; nothing in this class parses it as a number. The
     * data-ceiling and sea-roaming prices are handled the same way.
     */
    public final String optionsPayNumbersPrice;
    public final Boolean optionsPayNumbersPremium;
    public final Boolean optionsPayNumbersBank;
    public final String optionsDataCeilingPrice;
    public final Boolean optionsDataCeilingFairuse;
    public final Boolean optionsDataCeilingBilling;
    public final Boolean optionsDataCeilingRoaming;
    public final String optionsSeaRoamingPrice;
    public final Boolean optionsSeaRoamingActivated;
    public final Boolean optionsUnlockMarketing;
    public final Boolean optionsVisualVoiceMail;
    public final Boolean servicesBlockUnknownNumbers;
    public final Boolean servicesForwardVoiceMailAbroad;
    public final Boolean servicesCallTransferProtection;
    public final Boolean servicesUserNotAvailable;
    public final Boolean servicesBlockFastCalling;
    public final Boolean servicesCallsSmsMmsFilter;
    /**
     * Sixteen of the twenty parameters are Boolean, so argument order is checked only by position;
     * a swapped pair compiles and stores each flag under the other's name.
     */
    public LineSettings(final String userId, final Boolean optionsLastNumbers, final Boolean optionsPhoneBookPublishing, final String optionsPayNumbersPrice, final Boolean optionsPayNumbersPremium, final Boolean optionsPayNumbersBank, final String optionsDataCeilingPrice, final Boolean optionsDataCeilingFairuse, final Boolean optionsDataCeilingBilling, final Boolean optionsDataCeilingRoaming, final String optionsSeaRoamingPrice, final Boolean optionsSeaRoamingActivated, final Boolean optionsUnlockMarketing, final Boolean optionsVisualVoiceMail, final Boolean servicesBlockUnknownNumbers, final Boolean servicesForwardVoiceMailAbroad, final Boolean servicesCallTransferProtection, final Boolean servicesUserNotAvailable, final Boolean servicesBlockFastCalling, final Boolean servicesCallsSmsMmsFilter) {
        super();
        // The Kotlin null check throws before any field is assigned, so no instance with a null
        // userId can exist.
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.optionsLastNumbers = optionsLastNumbers;
        this.optionsPhoneBookPublishing = optionsPhoneBookPublishing;
        this.optionsPayNumbersPrice = optionsPayNumbersPrice;
        this.optionsPayNumbersPremium = optionsPayNumbersPremium;
        this.optionsPayNumbersBank = optionsPayNumbersBank;
        this.optionsDataCeilingPrice = optionsDataCeilingPrice;
        this.optionsDataCeilingFairuse = optionsDataCeilingFairuse;
        this.optionsDataCeilingBilling = optionsDataCeilingBilling;
        this.optionsDataCeilingRoaming = optionsDataCeilingRoaming;
        this.optionsSeaRoamingPrice = optionsSeaRoamingPrice;
        this.optionsSeaRoamingActivated = optionsSeaRoamingActivated;
        this.optionsUnlockMarketing = optionsUnlockMarketing;
        this.optionsVisualVoiceMail = optionsVisualVoiceMail;
        this.servicesBlockUnknownNumbers = servicesBlockUnknownNumbers;
        this.servicesForwardVoiceMailAbroad = servicesForwardVoiceMailAbroad;
        this.servicesCallTransferProtection = servicesCallTransferProtection;
        this.servicesUserNotAvailable = servicesUserNotAvailable;
        this.servicesBlockFastCalling = servicesBlockFastCalling;
        this.servicesCallsSmsMmsFilter = servicesCallsSmsMmsFilter;
    }

    /**
     * Null-safe comparison of all twenty fields in declaration order. areEqual treats two nulls as
     * equal, but null and false differ, so a row with a NULL flag is not equal to one holding 0
     * there.
     */
    @Override
    public final boolean equals(final Object o) {
        // instanceof is false for null and for other types before any cast, so equals(null)
        // returns false without an exception.
        return this == o || (o instanceof LineSettings && Intrinsics.areEqual(this.userId, ((LineSettings)o).userId) && Intrinsics.areEqual(this.optionsLastNumbers, ((LineSettings)o).optionsLastNumbers) && Intrinsics.areEqual(this.optionsPhoneBookPublishing, ((LineSettings)o).optionsPhoneBookPublishing) && Intrinsics.areEqual(this.optionsPayNumbersPrice, ((LineSettings)o).optionsPayNumbersPrice) && Intrinsics.areEqual(this.optionsPayNumbersPremium, ((LineSettings)o).optionsPayNumbersPremium) && Intrinsics.areEqual(this.optionsPayNumbersBank, ((LineSettings)o).optionsPayNumbersBank) && Intrinsics.areEqual(this.optionsDataCeilingPrice, ((LineSettings)o).optionsDataCeilingPrice) && Intrinsics.areEqual(this.optionsDataCeilingFairuse, ((LineSettings)o).optionsDataCeilingFairuse) && Intrinsics.areEqual(this.optionsDataCeilingBilling, ((LineSettings)o).optionsDataCeilingBilling) && Intrinsics.areEqual(this.optionsDataCeilingRoaming, ((LineSettings)o).optionsDataCeilingRoaming) && Intrinsics.areEqual(this.optionsSeaRoamingPrice, ((LineSettings)o).optionsSeaRoamingPrice) && Intrinsics.areEqual(this.optionsSeaRoamingActivated, ((LineSettings)o).optionsSeaRoamingActivated) && Intrinsics.areEqual(this.optionsUnlockMarketing, ((LineSettings)o).optionsUnlockMarketing) && Intrinsics.areEqual(this.optionsVisualVoiceMail, ((LineSettings)o).optionsVisualVoiceMail) && Intrinsics.areEqual(this.servicesBlockUnknownNumbers, ((LineSettings)o).servicesBlockUnknownNumbers) && Intrinsics.areEqual(this.servicesForwardVoiceMailAbroad, ((LineSettings)o).servicesForwardVoiceMailAbroad) && Intrinsics.areEqual(this.servicesCallTransferProtection, ((LineSettings)o).servicesCallTransferProtection) && Intrinsics.areEqual(this.servicesUserNotAvailable, ((LineSettings)o).servicesUserNotAvailable) && Intrinsics.areEqual(this.servicesBlockFastCalling, ((LineSettings)o).servicesBlockFastCalling) && Intrinsics.areEqual(this.servicesCallsSmsMmsFilter, ((LineSettings)o).servicesCallsSmsMmsFilter));
    }

    /**
     * A 31-multiplier fold over all twenty fields in the same order as equals, with int overflow
     * wrapping. A null field contributes 0, and a Boolean contributes 1231 for true and 1237 for
     * false. Example: two instances that differ only in servicesCallsSmsMmsFilter, true against
     * false, get hashes exactly 6 apart. A difference in optionsLastNumbers is instead scaled by
     * 31^18 before wrapping.
     */
    @Override
    public final int hashCode() {
        // userId is dereferenced directly; the constructor's check guarantees it is non-null.
        final int hashCode = this.userId.hashCode();
        final Boolean optionsLastNumbers = this.optionsLastNumbers;
        final int n = 0;
        int hashCode2;
        // Each nullable field maps null to 0 the same way, so the hash agrees with equals, which
        // also treats two nulls as equal.
        if (optionsLastNumbers == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = optionsLastNumbers.hashCode();
        }
        final Boolean optionsPhoneBookPublishing = this.optionsPhoneBookPublishing;
        int hashCode3;
        if (optionsPhoneBookPublishing == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = optionsPhoneBookPublishing.hashCode();
        }
        final String optionsPayNumbersPrice = this.optionsPayNumbersPrice;
        int hashCode4;
        if (optionsPayNumbersPrice == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = optionsPayNumbersPrice.hashCode();
        }
        final Boolean optionsPayNumbersPremium = this.optionsPayNumbersPremium;
        int hashCode5;
        if (optionsPayNumbersPremium == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = optionsPayNumbersPremium.hashCode();
        }
        final Boolean optionsPayNumbersBank = this.optionsPayNumbersBank;
        int hashCode6;
        if (optionsPayNumbersBank == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = optionsPayNumbersBank.hashCode();
        }
        final String optionsDataCeilingPrice = this.optionsDataCeilingPrice;
        int hashCode7;
        if (optionsDataCeilingPrice == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = optionsDataCeilingPrice.hashCode();
        }
        final Boolean optionsDataCeilingFairuse = this.optionsDataCeilingFairuse;
        int hashCode8;
        if (optionsDataCeilingFairuse == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = optionsDataCeilingFairuse.hashCode();
        }
        final Boolean optionsDataCeilingBilling = this.optionsDataCeilingBilling;
        int hashCode9;
        if (optionsDataCeilingBilling == null) {
            hashCode9 = 0;
        }
        else {
            hashCode9 = optionsDataCeilingBilling.hashCode();
        }
        final Boolean optionsDataCeilingRoaming = this.optionsDataCeilingRoaming;
        int hashCode10;
        if (optionsDataCeilingRoaming == null) {
            hashCode10 = 0;
        }
        else {
            hashCode10 = optionsDataCeilingRoaming.hashCode();
        }
        final String optionsSeaRoamingPrice = this.optionsSeaRoamingPrice;
        int hashCode11;
        if (optionsSeaRoamingPrice == null) {
            hashCode11 = 0;
        }
        else {
            hashCode11 = optionsSeaRoamingPrice.hashCode();
        }
        final Boolean optionsSeaRoamingActivated = this.optionsSeaRoamingActivated;
        int hashCode12;
        if (optionsSeaRoamingActivated == null) {
            hashCode12 = 0;
        }
        else {
            hashCode12 = optionsSeaRoamingActivated.hashCode();
        }
        final Boolean optionsUnlockMarketing = this.optionsUnlockMarketing;
        int hashCode13;
        if (optionsUnlockMarketing == null) {
            hashCode13 = 0;
        }
        else {
            hashCode13 = optionsUnlockMarketing.hashCode();
        }
        final Boolean optionsVisualVoiceMail = this.optionsVisualVoiceMail;
        int hashCode14;
        if (optionsVisualVoiceMail == null) {
            hashCode14 = 0;
        }
        else {
            hashCode14 = optionsVisualVoiceMail.hashCode();
        }
        final Boolean servicesBlockUnknownNumbers = this.servicesBlockUnknownNumbers;
        int hashCode15;
        if (servicesBlockUnknownNumbers == null) {
            hashCode15 = 0;
        }
        else {
            hashCode15 = servicesBlockUnknownNumbers.hashCode();
        }
        final Boolean servicesForwardVoiceMailAbroad = this.servicesForwardVoiceMailAbroad;
        int hashCode16;
        if (servicesForwardVoiceMailAbroad == null) {
            hashCode16 = 0;
        }
        else {
            hashCode16 = servicesForwardVoiceMailAbroad.hashCode();
        }
        final Boolean servicesCallTransferProtection = this.servicesCallTransferProtection;
        int hashCode17;
        if (servicesCallTransferProtection == null) {
            hashCode17 = 0;
        }
        else {
            hashCode17 = servicesCallTransferProtection.hashCode();
        }
        final Boolean servicesUserNotAvailable = this.servicesUserNotAvailable;
        int hashCode18;
        if (servicesUserNotAvailable == null) {
            hashCode18 = 0;
        }
        else {
            hashCode18 = servicesUserNotAvailable.hashCode();
        }
        final Boolean servicesBlockFastCalling = this.servicesBlockFastCalling;
        int hashCode19;
        if (servicesBlockFastCalling == null) {
            hashCode19 = 0;
        }
        else {
            hashCode19 = servicesBlockFastCalling.hashCode();
        }
        final Boolean servicesCallsSmsMmsFilter = this.servicesCallsSmsMmsFilter;
        // Starts at n, which is 0, so a null servicesCallsSmsMmsFilter adds nothing, just like the
        // null branches of the other fields.
        int hashCode20 = n;
        if (servicesCallsSmsMmsFilter != null) {
            hashCode20 = servicesCallsSmsMmsFilter.hashCode();
        }
        // Evaluated innermost first: the running value is multiplied by 31 before each next field
        // is added, so field order matters and swapping two fields' values usually changes the
        // hash.
        return ((((((((((((((((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode10) * 31 + hashCode11) * 31 + hashCode12) * 31 + hashCode13) * 31 + hashCode14) * 31 + hashCode15) * 31 + hashCode16) * 31 + hashCode17) * 31 + hashCode18) * 31 + hashCode19) * 31 + hashCode20;
    }

    /**
     * Builds a one-line dump of all twenty fields; the labels are fixed literals, so renaming a
     * field does not change the printed text.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("OptionsAndServicesRoom(userId=");
        // StringBuilder.append writes a null String or Boolean as the text null, so unset settings
        // print as null rather than false.
        sb.append(this.userId);
        sb.append(", optionsLastNumbers=");
        sb.append(this.optionsLastNumbers);
        sb.append(", optionsPhoneBookPublishing=");
        sb.append(this.optionsPhoneBookPublishing);
        sb.append(", optionsPayNumbersPrice=");
        sb.append(this.optionsPayNumbersPrice);
        sb.append(", optionsPayNumbersPremium=");
        sb.append(this.optionsPayNumbersPremium);
        sb.append(", optionsPayNumbersBank=");
        sb.append(this.optionsPayNumbersBank);
        sb.append(", optionsDataCeilingPrice=");
        sb.append(this.optionsDataCeilingPrice);
        sb.append(", optionsDataCeilingFairuse=");
        sb.append(this.optionsDataCeilingFairuse);
        sb.append(", optionsDataCeilingBilling=");
        sb.append(this.optionsDataCeilingBilling);
        sb.append(", optionsDataCeilingRoaming=");
        sb.append(this.optionsDataCeilingRoaming);
        sb.append(", optionsSeaRoamingPrice=");
        sb.append(this.optionsSeaRoamingPrice);
        sb.append(", optionsSeaRoamingActivated=");
        sb.append(this.optionsSeaRoamingActivated);
        sb.append(", optionsUnlockMarketing=");
        sb.append(this.optionsUnlockMarketing);
        sb.append(", optionsVisualVoiceMail=");
        sb.append(this.optionsVisualVoiceMail);
        sb.append(", servicesBlockUnknownNumbers=");
        sb.append(this.servicesBlockUnknownNumbers);
        sb.append(", servicesForwardVoiceMailAbroad=");
        sb.append(this.servicesForwardVoiceMailAbroad);
        sb.append(", servicesCallTransferProtection=");
        sb.append(this.servicesCallTransferProtection);
        sb.append(", servicesUserNotAvailable=");
        sb.append(this.servicesUserNotAvailable);
        sb.append(", serviceBlockFastCalling=");
        sb.append(this.servicesBlockFastCalling);
        sb.append(", servicesCallsSmsMmsFilter=");
        sb.append(this.servicesCallsSmsMmsFilter);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Each field comes from the source when its mask bit is set and from the matching argument
     * when the bit is clear. Bit 0x1 is userId, and each later field takes the next bit, up to
     * 0x80000 for servicesCallsSmsMmsFilter: twenty bits in all. Example: mask 0xFFFFD clears only
     * 0x2, so the result equals the source except that optionsLastNumbers is the passed value.
     */
    public static LineSettings copy$default(final LineSettings lineSettings, Boolean optionsLastNumbers, Boolean optionsPhoneBookPublishing, String optionsPayNumbersPrice, Boolean optionsPayNumbersPremium, Boolean optionsPayNumbersBank, String optionsDataCeilingPrice, Boolean optionsDataCeilingFairuse, Boolean optionsDataCeilingBilling, Boolean optionsDataCeilingRoaming, String optionsSeaRoamingPrice, Boolean optionsSeaRoamingActivated, Boolean optionsUnlockMarketing, Boolean optionsVisualVoiceMail, Boolean servicesBlockUnknownNumbers, Boolean servicesForwardVoiceMailAbroad, Boolean servicesCallTransferProtection, Boolean servicesUserNotAvailable, Boolean servicesBlockFastCalling, Boolean servicesCallsSmsMmsFilter, final int mask) {
        // userId is only ever taken from the source instance
        String userId = null;
        // With bit 0x1 clear, userId stays null and the check before construction throws, so every
        // successful call has this bit set.
        if ((mask & 0x1) != 0x0) {
            userId = lineSettings.userId;
        }
        // For every other field, a clear bit keeps the argument as passed, so a null argument
        // becomes a null setting rather than meaning unchanged.
        if ((mask & 0x2) != 0x0) {
            optionsLastNumbers = lineSettings.optionsLastNumbers;
        }
        if ((mask & 0x4) != 0x0) {
            optionsPhoneBookPublishing = lineSettings.optionsPhoneBookPublishing;
        }
        if ((mask & 0x8) != 0x0) {
            optionsPayNumbersPrice = lineSettings.optionsPayNumbersPrice;
        }
        if ((mask & 0x10) != 0x0) {
            optionsPayNumbersPremium = lineSettings.optionsPayNumbersPremium;
        }
        if ((mask & 0x20) != 0x0) {
            optionsPayNumbersBank = lineSettings.optionsPayNumbersBank;
        }
        if ((mask & 0x40) != 0x0) {
            optionsDataCeilingPrice = lineSettings.optionsDataCeilingPrice;
        }
        if ((mask & 0x80) != 0x0) {
            optionsDataCeilingFairuse = lineSettings.optionsDataCeilingFairuse;
        }
        if ((mask & 0x100) != 0x0) {
            optionsDataCeilingBilling = lineSettings.optionsDataCeilingBilling;
        }
        if ((mask & 0x200) != 0x0) {
            optionsDataCeilingRoaming = lineSettings.optionsDataCeilingRoaming;
        }
        if ((mask & 0x400) != 0x0) {
            optionsSeaRoamingPrice = lineSettings.optionsSeaRoamingPrice;
        }
        if ((mask & 0x800) != 0x0) {
            optionsSeaRoamingActivated = lineSettings.optionsSeaRoamingActivated;
        }
        if ((mask & 0x1000) != 0x0) {
            optionsUnlockMarketing = lineSettings.optionsUnlockMarketing;
        }
        if ((mask & 0x2000) != 0x0) {
            optionsVisualVoiceMail = lineSettings.optionsVisualVoiceMail;
        }
        if ((mask & 0x4000) != 0x0) {
            servicesBlockUnknownNumbers = lineSettings.servicesBlockUnknownNumbers;
        }
        if ((mask & 0x8000) != 0x0) {
            servicesForwardVoiceMailAbroad = lineSettings.servicesForwardVoiceMailAbroad;
        }
        if ((mask & 0x10000) != 0x0) {
            servicesCallTransferProtection = lineSettings.servicesCallTransferProtection;
        }
        if ((mask & 0x20000) != 0x0) {
            servicesUserNotAvailable = lineSettings.servicesUserNotAvailable;
        }
        if ((mask & 0x40000) != 0x0) {
            servicesBlockFastCalling = lineSettings.servicesBlockFastCalling;
        }
        if ((mask & 0x80000) != 0x0) {
            servicesCallsSmsMmsFilter = lineSettings.servicesCallsSmsMmsFilter;
        }
        // Same check the constructor performs, so a null userId fails here before the constructor
        // is reached.
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Arguments go in constructor order; fields taken from the source share its String and
        // Boolean references, which is harmless because both types are immutable.
        return new LineSettings(userId, optionsLastNumbers, optionsPhoneBookPublishing, optionsPayNumbersPrice, optionsPayNumbersPremium, optionsPayNumbersBank, optionsDataCeilingPrice, optionsDataCeilingFairuse, optionsDataCeilingBilling, optionsDataCeilingRoaming, optionsSeaRoamingPrice, optionsSeaRoamingActivated, optionsUnlockMarketing, optionsVisualVoiceMail, servicesBlockUnknownNumbers, servicesForwardVoiceMailAbroad, servicesCallTransferProtection, servicesUserNotAvailable, servicesBlockFastCalling, servicesCallsSmsMmsFilter);
    }
}
