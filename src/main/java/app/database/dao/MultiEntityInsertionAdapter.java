package app.database.dao;

import app.cache.GeneralInfoRoom;
import app.cache.LineSettings;
import app.cache.PlanInfoRoom;
import app.cache.ProfileInfoRoom;
import app.cache.ThresholdsRoom;
import app.cache.UsageItemRoom;
import app.cache.VoiceMailEntity;
import app.notification.NotificationEntity;
import app.widget3.Widget;

import i1.w_2;

import app.database.h_2;

/**
 * Inserts one cached entity per call. type picks both the entity class that F casts to and the SQL
 * that n returns: 0 Credential, 1 GeneralInfoRoom, 2 LineSettings into OptionsAndServicesRoom, 3
 * PlanInfoRoom, 4 ProfileInfoRoom, 5 ThresholdsRoom, 6 UsageItemRoom, 7 VoiceMailEntity into
 * VoiceMailMessageRoom, 8 NotificationEntity into NotificationProgrammed, anything else Widget.
 */
public final class MultiEntityInsertionAdapter extends i1.d_2 {

    // Selects which entity is bound and which insert statement is used.
    public final int type;
    public final Object owner;

    /**
     * type and owner are assigned ahead of super(...), so any overridden method the superclass
     * constructor reaches already sees the chosen type.
     */
    public MultiEntityInsertionAdapter(Object owner, w_2 database, int type) {
        this.type = type;
        this.owner = owner;
        super(database, 1);
    }

    /**
     * Binds the fields of obj to the placeholders of the SQL that n returns for the same type. obj
     * must be an instance of that type's entity class, or the cast throws ClassCastException. Each
     * index must equal the column's 1-based position in that SQL's column list. Every case ends in
     * return, so no case falls through into the next.
     */
    @Override
    public final void F(h_2 statement, Object obj) {
        // Any type outside 0 to 8, negatives included, lands in the Widget branch, matching the
        // default SQL in n.
        switch (this.type) {
            // Credential uses INSERT OR ABORT, so a row that conflicts with an existing key fails
            // instead of replacing it.
            case 0: {
                Credential credential = (Credential) obj;
                String userId = credential.userId;
                if (userId == null) {
                    statement.s(1);
                } else {
                    statement.t(userId, 1);
                }
                String userFullname = credential.userFullname;
                if (userFullname == null) {
                    statement.s(2);
                } else {
                    statement.t(userFullname, 2);
                }
                String phoneNumber = credential.phoneNumber;
                if (phoneNumber == null) {
                    statement.s(3);
                } else {
                    statement.t(phoneNumber, 3);
                }
                String passwordEnc = credential.passwordEnc;
                if (passwordEnc == null) {
                    statement.s(4);
                } else {
                    statement.t(passwordEnc, 4);
                }
                String cookie = credential.cookie;
                if (cookie == null) {
                    statement.s(5);
                } else {
                    statement.t(cookie, 5);
                }
                // name goes to 7 and cookieExp to 6 because the Credential column list puts
                // cookie_exp sixth and name seventh. The order of the calls does not matter, only
                // the index.
                String name = credential.name;
                if (name == null) {
                    statement.s(7);
                } else {
                    statement.t(name, 7);
                }
                Integer cookieExp = credential.cookieExp;
                if (cookieExp == null) {
                    statement.s(6);
                    return;
                } else {
                    statement.i(6, cookieExp.intValue());
                    return;
                }
            }
            // GeneralInfoRoom uses INSERT OR REPLACE: inserting again for a conflicting key swaps
            // the old row out for this one. offerEnd and lastUpdate are Long values at 5 and 6.
            case 1: {
                GeneralInfoRoom generalInfoRoom = (GeneralInfoRoom) obj;
                String userId = generalInfoRoom.userId;
                if (userId == null) {
                    statement.s(1);
                } else {
                    statement.t(userId, 1);
                }
                String phoneNumber = generalInfoRoom.phoneNumber;
                if (phoneNumber == null) {
                    statement.s(2);
                } else {
                    statement.t(phoneNumber, 2);
                }
                String fullName = generalInfoRoom.fullName;
                if (fullName == null) {
                    statement.s(3);
                } else {
                    statement.t(fullName, 3);
                }
                String money = generalInfoRoom.money;
                if (money == null) {
                    statement.s(4);
                } else {
                    statement.t(money, 4);
                }
                Long offerEnd = generalInfoRoom.offerEnd;
                if (offerEnd == null) {
                    statement.s(5);
                } else {
                    statement.i(5, offerEnd);
                }
                Long lastUpdate = generalInfoRoom.lastUpdate;
                if (lastUpdate == null) {
                    statement.s(6);
                    return;
                } else {
                    statement.i(6, lastUpdate);
                    return;
                }
            }
            // Twenty columns in the order of the OptionsAndServicesRoom list in n: user id at 1,
            // thirteen options_ columns at 2 to 14, six services_ columns at 15 to 20.
            case 2: {
                LineSettings lineSettings = (LineSettings) obj;
                String userId = lineSettings.userId;
                if (userId == null) {
                    statement.s(1);
                } else {
                    statement.t(userId, 1);
                }
                Boolean lastNumbers = lineSettings.optionsLastNumbers;
                // Each Boolean is stored as a number: TRUE becomes 1 and FALSE becomes 0. null
                // takes the other branch at the same index instead of turning into 0, so an unset
                // flag stays apart from an off one.
                Integer lastNumbersValue = lastNumbers == null ? null : Integer.valueOf(lastNumbers.booleanValue() ? 1 : 0);
                if (lastNumbersValue == null) {
                    statement.s(2);
                } else {
                    statement.i(2, lastNumbersValue.intValue());
                }
                Boolean phoneBookPublishing = lineSettings.optionsPhoneBookPublishing;
                Integer phoneBookPublishingValue = phoneBookPublishing == null ? null : Integer.valueOf(phoneBookPublishing.booleanValue() ? 1 : 0);
                if (phoneBookPublishingValue == null) {
                    statement.s(3);
                } else {
                    statement.i(3, phoneBookPublishingValue.intValue());
                }
                // The price fields sit between the flags, so indexes 4, 7 and 11 take strings
                // while every other index from 2 to 20 takes the 1/0 form.
                String payNumbersPrice = lineSettings.optionsPayNumbersPrice;
                if (payNumbersPrice == null) {
                    statement.s(4);
                } else {
                    statement.t(payNumbersPrice, 4);
                }
                Boolean payNumbersPremium = lineSettings.optionsPayNumbersPremium;
                Integer payNumbersPremiumValue = payNumbersPremium == null ? null : Integer.valueOf(payNumbersPremium.booleanValue() ? 1 : 0);
                if (payNumbersPremiumValue == null) {
                    statement.s(5);
                } else {
                    statement.i(5, payNumbersPremiumValue.intValue());
                }
                Boolean payNumbersBank = lineSettings.optionsPayNumbersBank;
                Integer payNumbersBankValue = payNumbersBank == null ? null : Integer.valueOf(payNumbersBank.booleanValue() ? 1 : 0);
                if (payNumbersBankValue == null) {
                    statement.s(6);
                } else {
                    statement.i(6, payNumbersBankValue.intValue());
                }
                String dataCeilingPrice = lineSettings.optionsDataCeilingPrice;
                if (dataCeilingPrice == null) {
                    statement.s(7);
                } else {
                    statement.t(dataCeilingPrice, 7);
                }
                Boolean dataCeilingFairuse = lineSettings.optionsDataCeilingFairuse;
                Integer dataCeilingFairuseValue = dataCeilingFairuse == null ? null : Integer.valueOf(dataCeilingFairuse.booleanValue() ? 1 : 0);
                if (dataCeilingFairuseValue == null) {
                    statement.s(8);
                } else {
                    statement.i(8, dataCeilingFairuseValue.intValue());
                }
                Boolean dataCeilingBilling = lineSettings.optionsDataCeilingBilling;
                Integer dataCeilingBillingValue = dataCeilingBilling == null ? null : Integer.valueOf(dataCeilingBilling.booleanValue() ? 1 : 0);
                if (dataCeilingBillingValue == null) {
                    statement.s(9);
                } else {
                    statement.i(9, dataCeilingBillingValue.intValue());
                }
                Boolean dataCeilingRoaming = lineSettings.optionsDataCeilingRoaming;
                Integer dataCeilingRoamingValue = dataCeilingRoaming == null ? null : Integer.valueOf(dataCeilingRoaming.booleanValue() ? 1 : 0);
                if (dataCeilingRoamingValue == null) {
                    statement.s(10);
                } else {
                    statement.i(10, dataCeilingRoamingValue.intValue());
                }
                String seaRoamingPrice = lineSettings.optionsSeaRoamingPrice;
                if (seaRoamingPrice == null) {
                    statement.s(11);
                } else {
                    statement.t(seaRoamingPrice, 11);
                }
                Boolean seaRoamingActivated = lineSettings.optionsSeaRoamingActivated;
                Integer seaRoamingActivatedValue = seaRoamingActivated == null ? null : Integer.valueOf(seaRoamingActivated.booleanValue() ? 1 : 0);
                if (seaRoamingActivatedValue == null) {
                    statement.s(12);
                } else {
                    statement.i(12, seaRoamingActivatedValue.intValue());
                }
                Boolean unlockMarketing = lineSettings.optionsUnlockMarketing;
                Integer unlockMarketingValue = unlockMarketing == null ? null : Integer.valueOf(unlockMarketing.booleanValue() ? 1 : 0);
                if (unlockMarketingValue == null) {
                    statement.s(13);
                } else {
                    statement.i(13, unlockMarketingValue.intValue());
                }
                Boolean visualVoiceMail = lineSettings.optionsVisualVoiceMail;
                Integer visualVoiceMailValue = visualVoiceMail == null ? null : Integer.valueOf(visualVoiceMail.booleanValue() ? 1 : 0);
                if (visualVoiceMailValue == null) {
                    statement.s(14);
                } else {
                    statement.i(14, visualVoiceMailValue.intValue());
                }
                Boolean blockUnknownNumbers = lineSettings.servicesBlockUnknownNumbers;
                Integer blockUnknownNumbersValue = blockUnknownNumbers == null ? null : Integer.valueOf(blockUnknownNumbers.booleanValue() ? 1 : 0);
                if (blockUnknownNumbersValue == null) {
                    statement.s(15);
                } else {
                    statement.i(15, blockUnknownNumbersValue.intValue());
                }
                Boolean forwardVoicemailAbroad = lineSettings.servicesForwardVoicemailAbroad;
                Integer forwardVoicemailAbroadValue = forwardVoicemailAbroad == null ? null : Integer.valueOf(forwardVoicemailAbroad.booleanValue() ? 1 : 0);
                if (forwardVoicemailAbroadValue == null) {
                    statement.s(16);
                } else {
                    statement.i(16, forwardVoicemailAbroadValue.intValue());
                }
                Boolean callTransferProtection = lineSettings.servicesCallTransferProtection;
                Integer callTransferProtectionValue = callTransferProtection == null ? null : Integer.valueOf(callTransferProtection.booleanValue() ? 1 : 0);
                if (callTransferProtectionValue == null) {
                    statement.s(17);
                } else {
                    statement.i(17, callTransferProtectionValue.intValue());
                }
                Boolean userNotAvailable = lineSettings.servicesUserNotAvailable;
                Integer userNotAvailableValue = userNotAvailable == null ? null : Integer.valueOf(userNotAvailable.booleanValue() ? 1 : 0);
                if (userNotAvailableValue == null) {
                    statement.s(18);
                } else {
                    statement.i(18, userNotAvailableValue.intValue());
                }
                Boolean blockFastCalling = lineSettings.servicesBlockFastCalling;
                Integer blockFastCallingValue = blockFastCalling == null ? null : Integer.valueOf(blockFastCalling.booleanValue() ? 1 : 0);
                if (blockFastCallingValue == null) {
                    statement.s(19);
                } else {
                    statement.i(19, blockFastCallingValue.intValue());
                }
                Boolean callsSmsMmsFilter = lineSettings.servicesCallsSmsMmsFilter;
                Integer callsSmsMmsFilterValue = callsSmsMmsFilter != null ? Integer.valueOf(callsSmsMmsFilter.booleanValue() ? 1 : 0) : null;
                if (callsSmsMmsFilterValue == null) {
                    statement.s(20);
                    return;
                } else {
                    statement.i(20, callsSmsMmsFilterValue.intValue());
                    return;
                }
            }
            // Fourteen string columns, all nullable. Indexes 1 to 14 follow the PlanInfoRoom
            // column list in n, with each _info column directly before its _url column.
            case 3: {
                PlanInfoRoom planInfoRoom = (PlanInfoRoom) obj;
                String userId = planInfoRoom.userId;
                if (userId == null) {
                    statement.s(1);
                } else {
                    statement.t(userId, 1);
                }
                String planName = planInfoRoom.planName;
                if (planName == null) {
                    statement.s(2);
                } else {
                    statement.t(planName, 2);
                }
                String planStart = planInfoRoom.planStart;
                if (planStart == null) {
                    statement.s(3);
                } else {
                    statement.t(planStart, 3);
                }
                String planUrl = planInfoRoom.planUrl;
                if (planUrl == null) {
                    statement.s(4);
                } else {
                    statement.t(planUrl, 4);
                }
                String generalConditionsInfo = planInfoRoom.generalConditionsInfo;
                if (generalConditionsInfo == null) {
                    statement.s(5);
                } else {
                    statement.t(generalConditionsInfo, 5);
                }
                String generalConditionsUrl = planInfoRoom.generalConditionsUrl;
                if (generalConditionsUrl == null) {
                    statement.s(6);
                } else {
                    statement.t(generalConditionsUrl, 6);
                }
                String pricesInfo = planInfoRoom.pricesInfo;
                if (pricesInfo == null) {
                    statement.s(7);
                } else {
                    statement.t(pricesInfo, 7);
                }
                String pricesUrl = planInfoRoom.pricesUrl;
                if (pricesUrl == null) {
                    statement.s(8);
                } else {
                    statement.t(pricesUrl, 8);
                }
                String privacyInfo = planInfoRoom.privacyInfo;
                if (privacyInfo == null) {
                    statement.s(9);
                } else {
                    statement.t(privacyInfo, 9);
                }
                String privacyUrl = planInfoRoom.privacyUrl;
                if (privacyUrl == null) {
                    statement.s(10);
                } else {
                    statement.t(privacyUrl, 10);
                }
                String servicesInfo = planInfoRoom.servicesInfo;
                if (servicesInfo == null) {
                    statement.s(11);
                } else {
                    statement.t(servicesInfo, 11);
                }
                String servicesUrl = planInfoRoom.servicesUrl;
                if (servicesUrl == null) {
                    statement.s(12);
                } else {
                    statement.t(servicesUrl, 12);
                }
                String contractSummaryInfo = planInfoRoom.contractSummaryInfo;
                if (contractSummaryInfo == null) {
                    statement.s(13);
                } else {
                    statement.t(contractSummaryInfo, 13);
                }
                String contractSummaryUrl = planInfoRoom.contractSummaryUrl;
                if (contractSummaryUrl == null) {
                    statement.s(14);
                    return;
                } else {
                    statement.t(contractSummaryUrl, 14);
                    return;
                }
            }
            // Four string columns, user id first. This is the shortest table here.
            case 4: {
                ProfileInfoRoom profileInfoRoom = (ProfileInfoRoom) obj;
                String userId = profileInfoRoom.userId;
                if (userId == null) {
                    statement.s(1);
                } else {
                    statement.t(userId, 1);
                }
                String address = profileInfoRoom.address;
                if (address == null) {
                    statement.s(2);
                } else {
                    statement.t(address, 2);
                }
                String paymentMethod = profileInfoRoom.paymentMethod;
                if (paymentMethod == null) {
                    statement.s(3);
                } else {
                    statement.t(paymentMethod, 3);
                }
                String email = profileInfoRoom.email;
                if (email == null) {
                    statement.s(4);
                    return;
                } else {
                    statement.t(email, 4);
                    return;
                }
            }
            // Sixteen columns. Most counts, amounts and maxima are held as strings, and only the
            // two data sizes are Double.
            case 5: {
                ThresholdsRoom thresholdsRoom = (ThresholdsRoom) obj;
                String userId = thresholdsRoom.userId;
                if (userId == null) {
                    statement.s(1);
                } else {
                    statement.t(userId, 1);
                }
                String thresholdType = thresholdsRoom.type;
                if (thresholdType == null) {
                    statement.s(2);
                } else {
                    statement.t(thresholdType, 2);
                }
                String callsQuantity = thresholdsRoom.callsQuantity;
                if (callsQuantity == null) {
                    statement.s(3);
                } else {
                    statement.t(callsQuantity, 3);
                }
                String callsMoney = thresholdsRoom.callsMoney;
                if (callsMoney == null) {
                    statement.s(4);
                } else {
                    statement.t(callsMoney, 4);
                }
                String callsMax = thresholdsRoom.callsMax;
                if (callsMax == null) {
                    statement.s(5);
                } else {
                    statement.t(callsMax, 5);
                }
                String smsQuantity = thresholdsRoom.smsQuantity;
                if (smsQuantity == null) {
                    statement.s(6);
                } else {
                    statement.t(smsQuantity, 6);
                }
                String smsMoney = thresholdsRoom.smsMoney;
                if (smsMoney == null) {
                    statement.s(7);
                } else {
                    statement.t(smsMoney, 7);
                }
                String smsMax = thresholdsRoom.smsMax;
                if (smsMax == null) {
                    statement.s(8);
                } else {
                    statement.t(smsMax, 8);
                }
                // dataUsed (9) and dataMax (11) are each followed by their unit at the next index
                // (10 and 12). In these calls the index is the second argument, as with t, while i
                // takes the index first.
                Double dataUsed = thresholdsRoom.dataUsed;
                if (dataUsed == null) {
                    statement.s(9);
                } else {
                    statement.l(dataUsed.doubleValue(), 9);
                }
                String dataUsedUnit = thresholdsRoom.dataUsedUnit;
                if (dataUsedUnit == null) {
                    statement.s(10);
                } else {
                    statement.t(dataUsedUnit, 10);
                }
                Double dataMax = thresholdsRoom.dataMax;
                if (dataMax == null) {
                    statement.s(11);
                } else {
                    statement.l(dataMax.doubleValue(), 11);
                }
                String dataMaxUnit = thresholdsRoom.dataMaxUnit;
                if (dataMaxUnit == null) {
                    statement.s(12);
                } else {
                    statement.t(dataMaxUnit, 12);
                }
                String dataMoney = thresholdsRoom.dataMoney;
                if (dataMoney == null) {
                    statement.s(13);
                } else {
                    statement.t(dataMoney, 13);
                }
                String mmsQuantity = thresholdsRoom.mmsQuantity;
                if (mmsQuantity == null) {
                    statement.s(14);
                } else {
                    statement.t(mmsQuantity, 14);
                }
                String mmsMoney = thresholdsRoom.mmsMoney;
                if (mmsMoney == null) {
                    statement.s(15);
                } else {
                    statement.t(mmsMoney, 15);
                }
                String mmsMax = thresholdsRoom.mmsMax;
                if (mmsMax == null) {
                    statement.s(16);
                    return;
                } else {
                    statement.t(mmsMax, 16);
                    return;
                }
            }
            // UsageItemRoom has its own id at 1 and the user id at 2, unlike the tables above,
            // where the user id comes first.
            case 6: {
                UsageItemRoom usageItemRoom = (UsageItemRoom) obj;
                String id = usageItemRoom.id;
                if (id == null) {
                    statement.s(1);
                } else {
                    statement.t(id, 1);
                }
                String userId = usageItemRoom.userId;
                if (userId == null) {
                    statement.s(2);
                } else {
                    statement.t(userId, 2);
                }
                String country = usageItemRoom.country;
                if (country == null) {
                    statement.s(3);
                } else {
                    statement.t(country, 3);
                }
                String itemType = usageItemRoom.type;
                if (itemType == null) {
                    statement.s(4);
                } else {
                    statement.t(itemType, 4);
                }
                String number = usageItemRoom.number;
                if (number == null) {
                    statement.s(5);
                } else {
                    statement.t(number, 5);
                }
                Long date = usageItemRoom.date;
                if (date == null) {
                    statement.s(6);
                } else {
                    statement.i(6, date);
                }
                String quantity = usageItemRoom.quantity;
                if (quantity == null) {
                    statement.s(7);
                } else {
                    statement.t(quantity, 7);
                }
                String cost = usageItemRoom.cost;
                if (cost == null) {
                    statement.s(8);
                } else {
                    statement.t(cost, 8);
                }
                String usageType = usageItemRoom.usageType;
                if (usageType == null) {
                    statement.s(9);
                    return;
                } else {
                    statement.t(usageType, 9);
                    return;
                }
            }
            // msg_id is at 1 and the user id at 2. date is a Long at 4, length is a string at 5.
            case 7: {
                VoiceMailEntity voiceMailEntity = (VoiceMailEntity) obj;
                String msgId = voiceMailEntity.msgId;
                if (msgId == null) {
                    statement.s(1);
                } else {
                    statement.t(msgId, 1);
                }
                String userId = voiceMailEntity.userId;
                if (userId == null) {
                    statement.s(2);
                } else {
                    statement.t(userId, 2);
                }
                String sender = voiceMailEntity.sender;
                if (sender == null) {
                    statement.s(3);
                } else {
                    statement.t(sender, 3);
                }
                Long date = voiceMailEntity.date;
                if (date == null) {
                    statement.s(4);
                } else {
                    statement.i(4, date);
                }
                String length = voiceMailEntity.length;
                if (length == null) {
                    statement.s(5);
                } else {
                    statement.t(length, 5);
                }
                // Same Boolean-to-1/0 form as the line settings: TRUE gives 1, FALSE gives 0, and
                // null takes the other branch at 6.
                Boolean isNew = voiceMailEntity.isNew;
                Integer isNewValue = isNew != null ? Integer.valueOf(isNew.booleanValue() ? 1 : 0) : null;
                if (isNewValue == null) {
                    statement.s(6);
                    return;
                } else {
                    statement.i(6, isNewValue.intValue());
                    return;
                }
            }
            // NotificationProgrammed uses INSERT OR ABORT, so a conflicting key fails the insert
            // rather than replacing the existing row.
            case 8: {
                NotificationEntity notificationEntity = (NotificationEntity) obj;
                // id is bound with no null branch. The SQL wraps this placeholder in nullif(?, 0),
                // so an id of 0 reaches the table as NULL. For an INTEGER PRIMARY KEY column,
                // SQLite then picks a new rowid.
                statement.i(1, notificationEntity.id);
                String userId = notificationEntity.userId;
                if (userId == null) {
                    statement.s(2);
                } else {
                    statement.t(userId, 2);
                }
                // hasShown, hasPostponed and canBePostponed are Integers, not Booleans, so they go
                // in exactly as given with no 1/0 conversion.
                Integer hasShown = notificationEntity.hasShown;
                if (hasShown == null) {
                    statement.s(3);
                } else {
                    statement.i(3, hasShown.intValue());
                }
                Integer shownOn = notificationEntity.shownOn;
                if (shownOn == null) {
                    statement.s(4);
                } else {
                    statement.i(4, shownOn.intValue());
                }
                Integer hasPostponed = notificationEntity.hasPostponed;
                if (hasPostponed == null) {
                    statement.s(5);
                } else {
                    statement.i(5, hasPostponed.intValue());
                }
                Integer canBePostponed = notificationEntity.canBePostponed;
                if (canBePostponed == null) {
                    statement.s(6);
                } else {
                    statement.i(6, canBePostponed.intValue());
                }
                Long finalDeadline = notificationEntity.finalDeadline;
                if (finalDeadline == null) {
                    statement.s(7);
                } else {
                    statement.i(7, finalDeadline);
                }
                Long scheduledAt = notificationEntity.scheduledAt;
                if (scheduledAt == null) {
                    statement.s(8);
                } else {
                    statement.i(8, scheduledAt);
                }
                Integer notificationType = notificationEntity.type;
                if (notificationType == null) {
                    statement.s(9);
                    return;
                } else {
                    statement.i(9, notificationType.intValue());
                    return;
                }
            }
            // Reached for every type not listed above.
            default: {
                Widget widget = (Widget) obj;
                // Widget id is bound as given. Its SQL has no nullif, so an id of 0 is inserted as
                // 0. Its column names are camelCase (userId, dataType, fontSize), not snake_case
                // like the other tables.
                statement.i(1, widget.id);
                String userId = widget.userId;
                if (userId == null) {
                    statement.s(2);
                } else {
                    statement.t(userId, 2);
                }
                String theme = widget.theme;
                if (theme == null) {
                    statement.s(3);
                } else {
                    statement.t(theme, 3);
                }
                String dataType = widget.dataType;
                if (dataType == null) {
                    statement.s(4);
                } else {
                    statement.t(dataType, 4);
                }
                Integer transparency = widget.transparency;
                if (transparency == null) {
                    statement.s(5);
                } else {
                    statement.i(5, transparency.intValue());
                }
                String fontSize = widget.fontSize;
                if (fontSize == null) {
                    statement.s(6);
                    return;
                } else {
                    statement.t(fontSize, 6);
                    return;
                }
            }
        }
    }

    /**
     * One SQL per type. Each must list its columns in the order F indexes them and have one ? per
     * index F binds. OR ABORT (Credential, NotificationProgrammed, Widget) fails on a key conflict
     * and keeps the old row. OR REPLACE (the rest) deletes the conflicting row and inserts the new
     * one.
     */
    @Override
    public final String n() {
        switch (this.type) {
            case 0:
                return "INSERT OR ABORT INTO `Credential` (`user_id`,`user_fullname`,`phone_number`,`password_enc`,`cookie`,`cookie_exp`,`name`) VALUES (?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `GeneralInfoRoom` (`user_id`,`phone_number`,`full_name`,`money`,`offer_end`,`last_update`) VALUES (?,?,?,?,?,?)";
            case 2:
                // Twenty columns and twenty placeholders. Adding a column here needs a matching
                // index 21 in case 2 of F.
                return "INSERT OR REPLACE INTO `OptionsAndServicesRoom` (`user_id`,`options_last_numbers`,`options_phone_book_publishing`,`options_pay_numbers_price`,`options_pay_numbers_premium`,`options_pay_numbers_bank`,`options_data_ceiling_price`,`options_data_ceiling_fairuse`,`options_data_ceiling_billing`,`options_data_ceiling_roaming`,`options_sea_roaming_price`,`options_sea_roaming_activated`,`options_unlock_marketing`,`options_visual_voice_mail`,`services_block_unknown_numbers`,`services_forward_voicemail_abroad`,`services_call_transfer_protection`,`services_user_not_available`,`services_block_fast_calling`,`services_calls_sms_mms_filter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `PlanInfoRoom` (`user_id`,`plan_name`,`plan_start`,`plan_url`,`general_conditions_info`,`general_conditions_url`,`prices_info`,`prices_url`,`privacy_info`,`privacy_url`,`services_info`,`services_url`,`contract_summary_info`,`contract_summary_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `ProfileInfoRoom` (`user_id`,`address`,`payment_method`,`email`) VALUES (?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `ThresholdsRoom` (`user_id`,`type`,`calls_quantity`,`calls_money`,`calls_max`,`sms_quantity`,`sms_money`,`sms_max`,`data_used`,`data_used_unit`,`data_max`,`data_max_unit`,`data_money`,`mms_quantity`,`mms_money`,`mms_max`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `UsageItemRoom` (`id`,`user_id`,`country`,`type`,`number`,`date`,`quantity`,`cost`,`usage_type`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `VoiceMailMessageRoom` (`msg_id`,`user_id`,`sender`,`date`,`length`,`is_new`) VALUES (?,?,?,?,?,?)";
            case 8:
                // nullif(?, 0) gives NULL when the bound id is 0 and the id itself otherwise, so
                // unsaved notifications can carry 0.
                return "INSERT OR ABORT INTO `NotificationProgrammed` (`id`,`user_id`,`has_shown`,`shown_on`,`has_postponed`,`can_be_postponed`,`final_deadline`,`scheduled_at`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `Widget` (`id`,`userId`,`theme`,`dataType`,`transparency`,`fontSize`) VALUES (?,?,?,?,?,?)";
        }
    }
}
