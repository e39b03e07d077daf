/*
 * Writes objects of ten entity classes into their Room tables, using one insert statement per
 * adapter instance. The constructor's `type` is the only state both methods read. createQuery
 * returns the INSERT text and bind fills its placeholders, so the two switches must agree case by
 * case on table, column order and placeholder count. Room prepares the statement from createQuery,
 * then calls bind for each entity passed to an insert, binding each field at an explicit 1-based
 * index. Every field except the notification and widget ids is null-checked and bound as SQL NULL
 * when null, and Boolean fields are stored as 0 or 1.
 */
package app.database.dao;

import app.cache.GeneralInfoRoom;
import app.cache.LineSettings;
import app.cache.PlanInfoRoom;
import app.cache.ProfileInfoRoom;
import app.cache.ThresholdsRoom;
import app.cache.UsageItemRoom;
import app.cache.VoiceMailEntity;
import app.programmed.NotificationEntity;
import app.widget3.Widget;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts one cached entity per call. type picks both the entity class that bind casts to and the
 * SQL that n returns: 0 Credential, 1 GeneralInfoRoom, 2 LineSettings into OptionsAndServicesRoom,
 * 3 PlanInfoRoom, 4 ProfileInfoRoom, 5 ThresholdsRoom, 6 UsageItemRoom, 7 VoiceMailEntity into
 * VoiceMailMessageRoom, 8 NotificationEntity into NotificationProgrammed, anything else Widget.
 */
public final class MultiEntityInsertionAdapter extends EntityInsertionAdapter<Object> {

    // Selects which entity is bound and which insert statement is used.
    public final int type;
    public final Object owner;

    /**
     * bind casts without checking the class first. Passing an entity that does not match `type`
     * therefore throws ClassCastException on the first insert. For example, a Widget handed to an
     * adapter built with type 3 fails at the PlanInfoRoom cast.
     */
    public MultiEntityInsertionAdapter(Object owner, RoomDatabase database, int type) {
        super(database);
        this.type = type;
        this.owner = owner;
    }

    /**
     * Room calls this once per entity on the statement prepared from createQuery, before running
     * the insert. The indexes are 1-based and must line up with the column list of the same case
     * in createQuery.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.type) {
            case 0: {
                // These are the same seven columns and indexes as the update in
                // CredentialDeleteUpdateAdapter, without the WHERE placeholder. A change to the
                // Credential columns has to be made in both adapters and in both createQuery
                // strings.
                Credential credential = (Credential) obj;
                String userId = credential.userId;
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userId);
                }
                String userFullname = credential.userFullname;
                if (userFullname == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userFullname);
                }
                String phoneNumber = credential.phoneNumber;
                if (phoneNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, phoneNumber);
                }
                String passwordEnc = credential.passwordEnc;
                if (passwordEnc == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, passwordEnc);
                }
                String cookie = credential.cookie;
                if (cookie == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, cookie);
                }
                // Index 7 is bound before index 6. This works because each bind call names its own
                // index, so only the index has to match the column order, not the call order.
                String name = credential.name;
                if (name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, name);
                }
                Integer cookieExp = credential.cookieExp;
                // The last field of a case returns from both branches. Every case ends this way,
                // so no case falls through into the next one.
                if (cookieExp == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindLong(6, cookieExp.intValue());
                    return;
                }
            }
            case 1: {
                // Six columns for GeneralInfoRoom. `money` is a String and is stored as text
                // exactly as given, while `offerEnd` and `lastUpdate` are Longs stored as
                // integers.
                GeneralInfoRoom generalInfoRoom = (GeneralInfoRoom) obj;
                String userId = generalInfoRoom.userId;
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userId);
                }
                String phoneNumber = generalInfoRoom.phoneNumber;
                if (phoneNumber == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, phoneNumber);
                }
                String fullName = generalInfoRoom.fullName;
                if (fullName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, fullName);
                }
                String money = generalInfoRoom.money;
                if (money == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, money);
                }
                Long offerEnd = generalInfoRoom.offerEnd;
                if (offerEnd == null) {
                    statement.bindNull(5);
                } else {
                    // bindLong auto-unboxes the Long. The null check just above keeps that
                    // unboxing from throwing NullPointerException, and the same guard protects
                    // every Long, Integer and Double field below.
                    statement.bindLong(5, offerEnd);
                }
                Long lastUpdate = generalInfoRoom.lastUpdate;
                if (lastUpdate == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindLong(6, lastUpdate);
                    return;
                }
            }
            case 2: {
                // OptionsAndServicesRoom has twenty columns. `user_id` is at 1, thirteen options
                // fields are at 2 to 14, and six services fields are at 15 to 20. Three of the
                // options fields are strings (indexes 4, 7 and 11) and the other sixteen are
                // Booleans.
                LineSettings lineSettings = (LineSettings) obj;
                String userId = lineSettings.userId;
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userId);
                }
                Boolean lastNumbers = lineSettings.optionsLastNumbers;
                // Each Boolean first becomes a nullable Integer: null stays null and binds NULL,
                // true becomes 1, and false becomes 0. SQLite has no boolean type, so the column
                // ends up holding one of three states. The same mapping repeats for every Boolean
                // in this case.
                Integer lastNumbersValue = lastNumbers == null ? null : Integer.valueOf(lastNumbers.booleanValue() ? 1 : 0);
                if (lastNumbersValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, lastNumbersValue.intValue());
                }
                Boolean phoneBookPublishing = lineSettings.optionsPhoneBookPublishing;
                Integer phoneBookPublishingValue = phoneBookPublishing == null ? null : Integer.valueOf(phoneBookPublishing.booleanValue() ? 1 : 0);
                if (phoneBookPublishingValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, phoneBookPublishingValue.intValue());
                }
                // Price fields are Strings and are bound as text with no conversion. Only the
                // Boolean fields go through the 0/1 mapping.
                String payNumbersPrice = lineSettings.optionsPayNumbersPrice;
                if (payNumbersPrice == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, payNumbersPrice);
                }
                Boolean payNumbersPremium = lineSettings.optionsPayNumbersPremium;
                Integer payNumbersPremiumValue = payNumbersPremium == null ? null : Integer.valueOf(payNumbersPremium.booleanValue() ? 1 : 0);
                if (payNumbersPremiumValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, payNumbersPremiumValue.intValue());
                }
                Boolean payNumbersBank = lineSettings.optionsPayNumbersBank;
                Integer payNumbersBankValue = payNumbersBank == null ? null : Integer.valueOf(payNumbersBank.booleanValue() ? 1 : 0);
                if (payNumbersBankValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, payNumbersBankValue.intValue());
                }
                // `optionsDataCeilingPrice` is text at 7. It is followed by three data-ceiling
                // flags at 8, 9 and 10, in the same order as their columns in createQuery.
                String dataCeilingPrice = lineSettings.optionsDataCeilingPrice;
                if (dataCeilingPrice == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, dataCeilingPrice);
                }
                Boolean dataCeilingFairuse = lineSettings.optionsDataCeilingFairuse;
                Integer dataCeilingFairuseValue = dataCeilingFairuse == null ? null : Integer.valueOf(dataCeilingFairuse.booleanValue() ? 1 : 0);
                if (dataCeilingFairuseValue == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, dataCeilingFairuseValue.intValue());
                }
                Boolean dataCeilingBilling = lineSettings.optionsDataCeilingBilling;
                Integer dataCeilingBillingValue = dataCeilingBilling == null ? null : Integer.valueOf(dataCeilingBilling.booleanValue() ? 1 : 0);
                if (dataCeilingBillingValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, dataCeilingBillingValue.intValue());
                }
                Boolean dataCeilingRoaming = lineSettings.optionsDataCeilingRoaming;
                Integer dataCeilingRoamingValue = dataCeilingRoaming == null ? null : Integer.valueOf(dataCeilingRoaming.booleanValue() ? 1 : 0);
                if (dataCeilingRoamingValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, dataCeilingRoamingValue.intValue());
                }
                // The sea-roaming pair splits across types: the price is text at 11 and the
                // activated flag is 0/1 at 12.
                String seaRoamingPrice = lineSettings.optionsSeaRoamingPrice;
                if (seaRoamingPrice == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, seaRoamingPrice);
                }
                Boolean seaRoamingActivated = lineSettings.optionsSeaRoamingActivated;
                Integer seaRoamingActivatedValue = seaRoamingActivated == null ? null : Integer.valueOf(seaRoamingActivated.booleanValue() ? 1 : 0);
                if (seaRoamingActivatedValue == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, seaRoamingActivatedValue.intValue());
                }
                Boolean unlockMarketing = lineSettings.optionsUnlockMarketing;
                Integer unlockMarketingValue = unlockMarketing == null ? null : Integer.valueOf(unlockMarketing.booleanValue() ? 1 : 0);
                if (unlockMarketingValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, unlockMarketingValue.intValue());
                }
                Boolean visualVoiceMail = lineSettings.optionsVisualVoiceMail;
                Integer visualVoiceMailValue = visualVoiceMail == null ? null : Integer.valueOf(visualVoiceMail.booleanValue() ? 1 : 0);
                if (visualVoiceMailValue == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, visualVoiceMailValue.intValue());
                }
                // From here on, the `services*` fields take indexes 15 to 20. A services column
                // added to the SQL would need the next free index after 20.
                Boolean blockUnknownNumbers = lineSettings.servicesBlockUnknownNumbers;
                Integer blockUnknownNumbersValue = blockUnknownNumbers == null ? null : Integer.valueOf(blockUnknownNumbers.booleanValue() ? 1 : 0);
                if (blockUnknownNumbersValue == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, blockUnknownNumbersValue.intValue());
                }
                // The field `servicesForwardVoiceMailAbroad` lands in
                // `services_forward_voicemail_abroad` only because both sit at position 16. The
                // names are never compared.
                Boolean forwardVoicemailAbroad = lineSettings.servicesForwardVoiceMailAbroad;
                Integer forwardVoicemailAbroadValue = forwardVoicemailAbroad == null ? null : Integer.valueOf(forwardVoicemailAbroad.booleanValue() ? 1 : 0);
                if (forwardVoicemailAbroadValue == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, forwardVoicemailAbroadValue.intValue());
                }
                Boolean callTransferProtection = lineSettings.servicesCallTransferProtection;
                Integer callTransferProtectionValue = callTransferProtection == null ? null : Integer.valueOf(callTransferProtection.booleanValue() ? 1 : 0);
                if (callTransferProtectionValue == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, callTransferProtectionValue.intValue());
                }
                Boolean userNotAvailable = lineSettings.servicesUserNotAvailable;
                Integer userNotAvailableValue = userNotAvailable == null ? null : Integer.valueOf(userNotAvailable.booleanValue() ? 1 : 0);
                if (userNotAvailableValue == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, userNotAvailableValue.intValue());
                }
                Boolean blockFastCalling = lineSettings.servicesBlockFastCalling;
                Integer blockFastCallingValue = blockFastCalling == null ? null : Integer.valueOf(blockFastCalling.booleanValue() ? 1 : 0);
                if (blockFastCallingValue == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, blockFastCallingValue.intValue());
                }
                Boolean callsSmsMmsFilter = lineSettings.servicesCallsSmsMmsFilter;
                // The test in this ternary is written the other way round, but it gives the same
                // mapping as the ones above: null to NULL, true to 1, false to 0.
                Integer callsSmsMmsFilterValue = callsSmsMmsFilter != null ? Integer.valueOf(callsSmsMmsFilter.booleanValue() ? 1 : 0) : null;
                if (callsSmsMmsFilterValue == null) {
                    statement.bindNull(20);
                    return;
                } else {
                    // Index 20 fills the last of the twenty placeholders in the
                    // OptionsAndServicesRoom insert.
                    statement.bindLong(20, callsSmsMmsFilterValue.intValue());
                    return;
                }
            }
            case 3: {
                // PlanInfoRoom takes fourteen text columns: `user_id`, plan name and start, plan
                // URL at 4, and then info/URL pairs for general conditions (5–6), prices (7–8),
                // privacy (9–10), services (11–12) and contract summary (13–14).
                PlanInfoRoom planInfoRoom = (PlanInfoRoom) obj;
                String userId = planInfoRoom.userId;
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userId);
                }
                String planName = planInfoRoom.planName;
                if (planName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, planName);
                }
                // `planStart` is a String, so unlike the Long dates in other cases it is stored as
                // text. In SQL it compares character by character rather than numerically.
                String planStart = planInfoRoom.planStart;
                if (planStart == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, planStart);
                }
                String planUrl = planInfoRoom.planUrl;
                if (planUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, planUrl);
                }
                String generalConditionsInfo = planInfoRoom.generalConditionsInfo;
                if (generalConditionsInfo == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, generalConditionsInfo);
                }
                String generalConditionsUrl = planInfoRoom.generalConditionsUrl;
                if (generalConditionsUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, generalConditionsUrl);
                }
                String pricesInfo = planInfoRoom.pricesInfo;
                if (pricesInfo == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, pricesInfo);
                }
                String pricesUrl = planInfoRoom.pricesUrl;
                if (pricesUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, pricesUrl);
                }
                String privacyInfo = planInfoRoom.privacyInfo;
                if (privacyInfo == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, privacyInfo);
                }
                String privacyUrl = planInfoRoom.privacyUrl;
                if (privacyUrl == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, privacyUrl);
                }
                String servicesInfo = planInfoRoom.servicesInfo;
                if (servicesInfo == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, servicesInfo);
                }
                String servicesUrl = planInfoRoom.servicesUrl;
                if (servicesUrl == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, servicesUrl);
                }
                String contractSummaryInfo = planInfoRoom.contractSummaryInfo;
                if (contractSummaryInfo == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, contractSummaryInfo);
                }
                String contractSummaryUrl = planInfoRoom.contractSummaryUrl;
                if (contractSummaryUrl == null) {
                    statement.bindNull(14);
                    return;
                } else {
                    // Index 14 is the last placeholder of the PlanInfoRoom insert.
                    statement.bindString(14, contractSummaryUrl);
                    return;
                }
            }
            case 4: {
                // ProfileInfoRoom has four text columns. Under OR REPLACE, a conflicting row is
                // deleted and the new one is inserted with exactly these bindings. A null address,
                // payment method or email here therefore overwrites a stored value with NULL
                // rather than keeping it.
                ProfileInfoRoom profileInfoRoom = (ProfileInfoRoom) obj;
                String userId = profileInfoRoom.userId;
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userId);
                }
                String address = profileInfoRoom.address;
                if (address == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, address);
                }
                String paymentMethod = profileInfoRoom.paymentMethod;
                if (paymentMethod == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, paymentMethod);
                }
                String email = profileInfoRoom.email;
                if (email == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindString(4, email);
                    return;
                }
            }
            case 5: {
                // ThresholdsRoom has sixteen columns grouped by usage kind: calls at 3 to 5, sms
                // at 6 to 8, data at 9 to 13, and mms at 14 to 16. Each group holds an amount, a
                // money value and a max.
                ThresholdsRoom thresholdsRoom = (ThresholdsRoom) obj;
                String userId = thresholdsRoom.userId;
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userId);
                }
                // `thresholdsRoom.type` is the entity's own field, bound at index 2. It is
                // separate from this adapter's `type`, which picked the case.
                String thresholdType = thresholdsRoom.type;
                if (thresholdType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, thresholdType);
                }
                // The calls, sms and mms amounts are Strings and are stored as text, so SQL
                // comparisons on them are textual. For example, "9" sorts after "10".
                String callsQuantity = thresholdsRoom.callsQuantity;
                if (callsQuantity == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, callsQuantity);
                }
                String callsMoney = thresholdsRoom.callsMoney;
                if (callsMoney == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, callsMoney);
                }
                String callsMax = thresholdsRoom.callsMax;
                if (callsMax == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, callsMax);
                }
                String smsQuantity = thresholdsRoom.smsQuantity;
                if (smsQuantity == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, smsQuantity);
                }
                String smsMoney = thresholdsRoom.smsMoney;
                if (smsMoney == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, smsMoney);
                }
                String smsMax = thresholdsRoom.smsMax;
                if (smsMax == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, smsMax);
                }
                // dataUsed (9) and dataMax (11) are each followed by their unit at the next index
                // (10 and 12).
                Double dataUsed = thresholdsRoom.dataUsed;
                if (dataUsed == null) {
                    statement.bindNull(9);
                } else {
                    // bindDouble stores a SQL REAL, so 2.5 stays 2.5. Only `dataUsed` and
                    // `dataMax` are numeric in this case.
                    statement.bindDouble(9, dataUsed.doubleValue());
                }
                String dataUsedUnit = thresholdsRoom.dataUsedUnit;
                if (dataUsedUnit == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, dataUsedUnit);
                }
                Double dataMax = thresholdsRoom.dataMax;
                if (dataMax == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, dataMax.doubleValue());
                }
                String dataMaxUnit = thresholdsRoom.dataMaxUnit;
                if (dataMaxUnit == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, dataMaxUnit);
                }
                // `dataMoney` at 13 closes the data group. It sits after the two value/unit pairs,
                // unlike calls and sms, where money comes before max.
                String dataMoney = thresholdsRoom.dataMoney;
                if (dataMoney == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, dataMoney);
                }
                String mmsQuantity = thresholdsRoom.mmsQuantity;
                if (mmsQuantity == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, mmsQuantity);
                }
                String mmsMoney = thresholdsRoom.mmsMoney;
                if (mmsMoney == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, mmsMoney);
                }
                String mmsMax = thresholdsRoom.mmsMax;
                // Index 16 is the last placeholder of the ThresholdsRoom insert.
                if (mmsMax == null) {
                    statement.bindNull(16);
                    return;
                } else {
                    statement.bindString(16, mmsMax);
                    return;
                }
            }
            case 6: {
                // UsageItemRoom puts the item's own `id` at index 1 and moves `user_id` to 2. This
                // differs from the earlier cases, where `user_id` is first.
                UsageItemRoom usageItemRoom = (UsageItemRoom) obj;
                String id = usageItemRoom.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String userId = usageItemRoom.userId;
                if (userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userId);
                }
                String country = usageItemRoom.country;
                if (country == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, country);
                }
                // `usageItemRoom.type` (4) and `usageType` (9) are separate String fields. Because
                // both are text, binding one at the other's index would raise no error and would
                // put each value in the wrong column.
                String itemType = usageItemRoom.type;
                if (itemType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, itemType);
                }
                String number = usageItemRoom.number;
                if (number == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, number);
                }
                // `date` is a Long bound as an integer. Its null check guards the unboxing in
                // bindLong.
                Long date = usageItemRoom.date;
                if (date == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, date);
                }
                // `quantity` and `cost` are Strings and are stored as text, unlike the numeric
                // data amounts in ThresholdsRoom.
                String quantity = usageItemRoom.quantity;
                if (quantity == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, quantity);
                }
                String cost = usageItemRoom.cost;
                if (cost == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, cost);
                }
                String usageType = usageItemRoom.usageType;
                if (usageType == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindString(9, usageType);
                    return;
                }
            }
            case 7: {
                // VoiceMailMessageRoom uses the same layout idea as usage items: `msg_id` at 1 and
                // `user_id` at 2.
                VoiceMailEntity voiceMailEntity = (VoiceMailEntity) obj;
                String msgId = voiceMailEntity.msgId;
                if (msgId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, msgId);
                }
                String userId = voiceMailEntity.userId;
                if (userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userId);
                }
                String sender = voiceMailEntity.sender;
                if (sender == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, sender);
                }
                Long date = voiceMailEntity.date;
                if (date == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, date);
                }
                // `length` is a String and is stored as text; `date` just above is the only
                // integer among the first five fields.
                String length = voiceMailEntity.length;
                if (length == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, length);
                }
                Boolean isNew = voiceMailEntity.isNew;
                // `isNew` uses the same null, 1 or 0 mapping as the LineSettings flags.
                Integer isNewValue = isNew != null ? Integer.valueOf(isNew.booleanValue() ? 1 : 0) : null;
                if (isNewValue == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindLong(6, isNewValue.intValue());
                    return;
                }
            }
            case 8: {
                NotificationEntity notificationEntity = (NotificationEntity) obj;
                // The id is bound without a null check. The SQL wraps this placeholder in
                // `nullif(?, 0)`, so an id of 0 is written as NULL, which for an integer primary
                // key lets SQLite assign the next rowid. An id of 7 is written as 7, and under OR
                // ABORT the insert fails if that conflicts with an existing row.
                statement.bindLong(1, notificationEntity.id);
                String userId = notificationEntity.userId;
                if (userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userId);
                }
                // `hasShown`, `hasPostponed` and `canBePostponed` are Integers bound as they are.
                // They do not go through a Boolean-to-0/1 mapping, so any integer value reaches
                // the column.
                Integer hasShown = notificationEntity.hasShown;
                if (hasShown == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, hasShown.intValue());
                }
                // `shownOn`, `finalDeadline` and `scheduledAt` are nullable Longs stored as
                // integers at 4, 7 and 8.
                Long shownOn = notificationEntity.shownOn;
                if (shownOn == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, shownOn);
                }
                Integer hasPostponed = notificationEntity.hasPostponed;
                if (hasPostponed == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, hasPostponed.intValue());
                }
                Integer canBePostponed = notificationEntity.canBePostponed;
                if (canBePostponed == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, canBePostponed.intValue());
                }
                Long finalDeadline = notificationEntity.finalDeadline;
                if (finalDeadline == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, finalDeadline);
                }
                Long scheduledAt = notificationEntity.scheduledAt;
                if (scheduledAt == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, scheduledAt);
                }
                // `notificationEntity.type` is the entity's field at index 9, not this adapter's
                // `type`.
                Integer notificationType = notificationEntity.type;
                if (notificationType == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindLong(9, notificationType.intValue());
                    return;
                }
            }
            default: {
                Widget widget = (Widget) obj;
                // The Widget id is bound as it is. Its SQL has no `nullif`, so an id of 0 is
                // written as 0 rather than being turned into NULL.
                statement.bindLong(1, widget.id);
                String userId = widget.userId;
                if (userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userId);
                }
                String theme = widget.theme;
                if (theme == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, theme);
                }
                String dataType = widget.dataType;
                if (dataType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, dataType);
                }
                // `transparency` is an Integer widened to long, so 80 becomes 80L. `theme`,
                // `dataType` and `fontSize` are all text.
                Integer transparency = widget.transparency;
                if (transparency == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, transparency.intValue());
                }
                String fontSize = widget.fontSize;
                if (fontSize == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindString(6, fontSize);
                    return;
                }
            }
        }
    }

    /**
     * One SQL per type. Each must list its columns in the order bind indexes them and have one ?
     * per index bind fills. OR ABORT (Credential, NotificationProgrammed, Widget) fails on a key
     * conflict and keeps the old row. OR REPLACE (the rest) deletes the conflicting row and inserts
     * the new one.
     */
    @Override
    public final String createQuery() {
        // Room reuses the statement it prepares from this string across bind calls. The result
        // depends only on the final `type` field, so it is the same on every call for a given
        // instance.
        switch (this.type) {
            case 0:
                // Seven columns and seven placeholders, matching case 0 of bind at indexes 1 to 7.
                return "INSERT OR ABORT INTO `Credential` (`user_id`,`user_fullname`,`phone_number`,`password_enc`,`cookie`,`cookie_exp`,`name`) VALUES (?,?,?,?,?,?,?)";
            case 1:
                // Six placeholders, filled by case 1 of bind at indexes 1 to 6 in this column
                // order.
                return "INSERT OR REPLACE INTO `GeneralInfoRoom` (`user_id`,`phone_number`,`full_name`,`money`,`offer_end`,`last_update`) VALUES (?,?,?,?,?,?)";
            case 2:
                // Twenty columns and twenty placeholders. Adding a column here needs a matching
                // index 21 in case 2 of bind.
                return "INSERT OR REPLACE INTO `OptionsAndServicesRoom` (`user_id`,`options_last_numbers`,`options_phone_book_publishing`,`options_pay_numbers_price`,`options_pay_numbers_premium`,`options_pay_numbers_bank`,`options_data_ceiling_price`,`options_data_ceiling_fairuse`,`options_data_ceiling_billing`,`options_data_ceiling_roaming`,`options_sea_roaming_price`,`options_sea_roaming_activated`,`options_unlock_marketing`,`options_visual_voice_mail`,`services_block_unknown_numbers`,`services_forward_voicemail_abroad`,`services_call_transfer_protection`,`services_user_not_available`,`services_block_fast_calling`,`services_calls_sms_mms_filter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // Fourteen placeholders, filled by case 3 of bind. The column order must stay in
                // step with its indexes.
                return "INSERT OR REPLACE INTO `PlanInfoRoom` (`user_id`,`plan_name`,`plan_start`,`plan_url`,`general_conditions_info`,`general_conditions_url`,`prices_info`,`prices_url`,`privacy_info`,`privacy_url`,`services_info`,`services_url`,`contract_summary_info`,`contract_summary_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // Four placeholders, filled by case 4 of bind.
                return "INSERT OR REPLACE INTO `ProfileInfoRoom` (`user_id`,`address`,`payment_method`,`email`) VALUES (?,?,?,?)";
            case 5:
                // Sixteen placeholders. `data_used` and `data_used_unit` sit at 9 and 10, and
                // `data_max` and `data_max_unit` at 11 and 12, matching the pairs bound in case 5.
                return "INSERT OR REPLACE INTO `ThresholdsRoom` (`user_id`,`type`,`calls_quantity`,`calls_money`,`calls_max`,`sms_quantity`,`sms_money`,`sms_max`,`data_used`,`data_used_unit`,`data_max`,`data_max_unit`,`data_money`,`mms_quantity`,`mms_money`,`mms_max`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                // `id` comes before `user_id` here, which is why case 6 of bind puts the item id
                // at index 1.
                return "INSERT OR REPLACE INTO `UsageItemRoom` (`id`,`user_id`,`country`,`type`,`number`,`date`,`quantity`,`cost`,`usage_type`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 7:
                // Six placeholders, with `msg_id` first, matching case 7 of bind.
                return "INSERT OR REPLACE INTO `VoiceMailMessageRoom` (`msg_id`,`user_id`,`sender`,`date`,`length`,`is_new`) VALUES (?,?,?,?,?,?)";
            case 8:
                // Nine placeholders, and only the first is wrapped in `nullif`. The 0-to-NULL rule
                // applies to the id alone; a 0 in any other column is stored as 0.
                return "INSERT OR ABORT INTO `NotificationProgrammed` (`id`,`user_id`,`has_shown`,`shown_on`,`has_postponed`,`can_be_postponed`,`final_deadline`,`scheduled_at`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                // These columns are camelCase (`userId`, `dataType`, `fontSize`), unlike the
                // snake_case tables above. The names here must match the Widget table's column
                // names exactly, or the statement fails to prepare.
                return "INSERT OR ABORT INTO `Widget` (`id`,`userId`,`theme`,`dataType`,`transparency`,`fontSize`) VALUES (?,?,?,?,?,?)";
        }
    }
}
