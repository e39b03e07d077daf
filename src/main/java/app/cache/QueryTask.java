/*
 * Runs one of several unrelated jobs, picked by an integer kind fixed at construction, so one
 * Callable type carries work for many callers. Kinds 0 to 3 map the first row of a Room query to a
 * single entity. Kinds 4 and 5 map every row to a list through loadRecords. Kinds 6, 7 and 9 pass
 * the argument to the target. Kind 8 and any kind the switch does not list go through runTask,
 * which sends or deletes cached crash reports or delegates further. Each cursor is closed before
 * call returns, but the query itself is only released in finalize, so call can run again on the
 * same task.
 */
package app.cache;

import android.database.Cursor;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import j4.q5_2;
import j4.w5_2;
import j4.z3_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Shared callable whose work depends on {@link #kind}: kinds 0 to 5 run a database query
 * and release it when collected, the others delegate to the given target.
 */
public final class QueryTask implements Callable {
    /**
     * Chooses the branch in call, loadRecords, runTask and finalize. It also fixes the runtime
     * types that target and argument are cast to, so a kind paired with the wrong objects fails
     * with ClassCastException at its first cast.
     */
    public final int kind;
    /**
     * Holds the object the work runs against. For kinds 0 to 5 it is a DAO or session whose
     * database field is queried. For the other kinds it receives the delegated call.
     */
    public final Object target;
    /**
     * For kinds 0 to 5 this is the prepared RoomSQLiteQuery, which this task owns until finalize
     * releases it. Kinds 6 and 9 need a String, kind 7 the app info object, kind 8 a Boolean, and
     * the default branch of runTask its own argument type.
     */
    public final Object argument;

    public QueryTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Returns each query-backed kind's RoomSQLiteQuery through release when the task is collected.
     * Because of this, the query stays valid for every call made before then. Kinds with no query
     * fall through to Object's finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 2:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 3:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 4:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 5:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The false flag asks Room not to copy the cursor into memory, and the null passes
                // no cancellation signal. The cursor is closed in the finally block whether
                // mapping succeeds or throws.
                Cursor generalCursor = DBUtil.query((RoomDatabase) ((GeneralInfoDao) this.target).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing from the result. A schema change that drops a column therefore fails
                    // here, before any row is read.
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(generalCursor, "user_id");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(generalCursor, "phone_number");
                    int fullNameIndex = CursorUtil.getColumnIndexOrThrow(generalCursor, "full_name");
                    int moneyIndex = CursorUtil.getColumnIndexOrThrow(generalCursor, "money");
                    int offerEndIndex = CursorUtil.getColumnIndexOrThrow(generalCursor, "offer_end");
                    int lastUpdateIndex = CursorUtil.getColumnIndexOrThrow(generalCursor, "last_update");
                    // Only the first row is used and any further rows are ignored. An empty result
                    // gives null rather than an object with all fields null. Each isNull check
                    // keeps SQL NULL as Java null, so a missing offer_end becomes null and not 0L.
                    return generalCursor.moveToFirst() ? new GeneralInfoRoom(generalCursor.isNull(userIdIndex) ? null : generalCursor.getString(userIdIndex), generalCursor.isNull(phoneNumberIndex) ? null : generalCursor.getString(phoneNumberIndex), generalCursor.isNull(fullNameIndex) ? null : generalCursor.getString(fullNameIndex), generalCursor.isNull(moneyIndex) ? null : generalCursor.getString(moneyIndex), generalCursor.isNull(offerEndIndex) ? null : Long.valueOf(generalCursor.getLong(offerEndIndex)), generalCursor.isNull(lastUpdateIndex) ? null : Long.valueOf(generalCursor.getLong(lastUpdateIndex))) : null;
                } finally {
                    generalCursor.close();
                }
            case 1:
                // Reads the line settings the same way as kind 0: one row at most, with the cursor
                // closed in finally.
                Cursor lineCursor = DBUtil.query((RoomDatabase) ((LineDao) this.target).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "user_id");
                    int lastNumbersIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "options_last_numbers");
                    int phoneBookPublishingIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "options_phone_book_publishing");
                    int payNumbersPriceIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "options_pay_numbers_price");
                    int payNumbersPremiumIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "options_pay_numbers_premium");
                    int payNumbersBankIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "options_pay_numbers_bank");
                    int dataCeilingPriceIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "options_data_ceiling_price");
                    int dataCeilingFairuseIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "options_data_ceiling_fairuse");
                    int dataCeilingBillingIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "options_data_ceiling_billing");
                    int dataCeilingRoamingIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "options_data_ceiling_roaming");
                    int seaRoamingPriceIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "options_sea_roaming_price");
                    int seaRoamingActivatedIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "options_sea_roaming_activated");
                    int unlockMarketingIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "options_unlock_marketing");
                    int visualVoiceMailIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "options_visual_voice_mail");
                    int blockUnknownNumbersIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "services_block_unknown_numbers");
                    int forwardVoicemailAbroadIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "services_forward_voicemail_abroad");
                    int callTransferProtectionIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "services_call_transfer_protection");
                    int userNotAvailableIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "services_user_not_available");
                    int blockFastCallingIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "services_block_fast_calling");
                    int callsSmsMmsFilterIndex = CursorUtil.getColumnIndexOrThrow(lineCursor, "services_calls_sms_mms_filter");
                    // Returning here leaves through the finally block, so the cursor is still
                    // closed when no row exists.
                    if (!lineCursor.moveToFirst()) {
                        return null;
                    }
                    String userId = lineCursor.isNull(userIdIndex) ? null : lineCursor.getString(userIdIndex);
                    // Booleans are stored as integers, and any nonzero value counts as true. A
                    // stored 2 gives TRUE, 0 gives FALSE, and NULL gives null.
                    Boolean lastNumbers = lineCursor.isNull(lastNumbersIndex) ? null : Boolean.valueOf(lineCursor.getInt(lastNumbersIndex) != 0);
                    Boolean phoneBookPublishing = lineCursor.isNull(phoneBookPublishingIndex) ? null : Boolean.valueOf(lineCursor.getInt(phoneBookPublishingIndex) != 0);
                    String payNumbersPrice = lineCursor.isNull(payNumbersPriceIndex) ? null : lineCursor.getString(payNumbersPriceIndex);
                    Boolean payNumbersPremium = lineCursor.isNull(payNumbersPremiumIndex) ? null : Boolean.valueOf(lineCursor.getInt(payNumbersPremiumIndex) != 0);
                    Boolean payNumbersBank = lineCursor.isNull(payNumbersBankIndex) ? null : Boolean.valueOf(lineCursor.getInt(payNumbersBankIndex) != 0);
                    String dataCeilingPrice = lineCursor.isNull(dataCeilingPriceIndex) ? null : lineCursor.getString(dataCeilingPriceIndex);
                    Boolean dataCeilingFairuse = lineCursor.isNull(dataCeilingFairuseIndex) ? null : Boolean.valueOf(lineCursor.getInt(dataCeilingFairuseIndex) != 0);
                    Boolean dataCeilingBilling = lineCursor.isNull(dataCeilingBillingIndex) ? null : Boolean.valueOf(lineCursor.getInt(dataCeilingBillingIndex) != 0);
                    Boolean dataCeilingRoaming = lineCursor.isNull(dataCeilingRoamingIndex) ? null : Boolean.valueOf(lineCursor.getInt(dataCeilingRoamingIndex) != 0);
                    String seaRoamingPrice = lineCursor.isNull(seaRoamingPriceIndex) ? null : lineCursor.getString(seaRoamingPriceIndex);
                    Boolean seaRoamingActivated = lineCursor.isNull(seaRoamingActivatedIndex) ? null : Boolean.valueOf(lineCursor.getInt(seaRoamingActivatedIndex) != 0);
                    Boolean unlockMarketing = lineCursor.isNull(unlockMarketingIndex) ? null : Boolean.valueOf(lineCursor.getInt(unlockMarketingIndex) != 0);
                    Boolean visualVoiceMail = lineCursor.isNull(visualVoiceMailIndex) ? null : Boolean.valueOf(lineCursor.getInt(visualVoiceMailIndex) != 0);
                    Boolean blockUnknownNumbers = lineCursor.isNull(blockUnknownNumbersIndex) ? null : Boolean.valueOf(lineCursor.getInt(blockUnknownNumbersIndex) != 0);
                    Boolean forwardVoicemailAbroad = lineCursor.isNull(forwardVoicemailAbroadIndex) ? null : Boolean.valueOf(lineCursor.getInt(forwardVoicemailAbroadIndex) != 0);
                    Boolean callTransferProtection = lineCursor.isNull(callTransferProtectionIndex) ? null : Boolean.valueOf(lineCursor.getInt(callTransferProtectionIndex) != 0);
                    Boolean userNotAvailable = lineCursor.isNull(userNotAvailableIndex) ? null : Boolean.valueOf(lineCursor.getInt(userNotAvailableIndex) != 0);
                    Boolean blockFastCalling = lineCursor.isNull(blockFastCallingIndex) ? null : Boolean.valueOf(lineCursor.getInt(blockFastCallingIndex) != 0);
                    // This column goes through Integer before Boolean, but the outcome matches the
                    // other flags: NULL stays null and nonzero becomes TRUE.
                    Integer callsSmsMmsFilterValue;
                    if (lineCursor.isNull(callsSmsMmsFilterIndex)) {
                        callsSmsMmsFilterValue = null;
                    } else {
                        callsSmsMmsFilterValue = Integer.valueOf(lineCursor.getInt(callsSmsMmsFilterIndex));
                    }
                    Boolean callsSmsMmsFilter;
                    if (callsSmsMmsFilterValue == null) {
                        callsSmsMmsFilter = null;
                    } else {
                        callsSmsMmsFilter = Boolean.valueOf(callsSmsMmsFilterValue.intValue() != 0);
                    }
                    // Arguments are passed in the order the constructor expects, so reordering
                    // columns here silently swaps settings of the same type.
                    return new LineSettings(userId, lastNumbers, phoneBookPublishing, payNumbersPrice, payNumbersPremium, payNumbersBank, dataCeilingPrice, dataCeilingFairuse, dataCeilingBilling, dataCeilingRoaming, seaRoamingPrice, seaRoamingActivated, unlockMarketing, visualVoiceMail, blockUnknownNumbers, forwardVoicemailAbroad, callTransferProtection, userNotAvailable, blockFastCalling, callsSmsMmsFilter);
                } finally {
                    lineCursor.close();
                }
            case 2:
                // Starts as null so that an empty result returns null through the shared return
                // below.
                PlanInfoRoom planInfoRoom = null;
                Cursor planCursor = DBUtil.query((RoomDatabase) ((PlanInfoDao) this.target).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(planCursor, "user_id");
                    int planNameIndex = CursorUtil.getColumnIndexOrThrow(planCursor, "plan_name");
                    int planStartIndex = CursorUtil.getColumnIndexOrThrow(planCursor, "plan_start");
                    int planUrlIndex = CursorUtil.getColumnIndexOrThrow(planCursor, "plan_url");
                    int generalConditionsInfoIndex = CursorUtil.getColumnIndexOrThrow(planCursor, "general_conditions_info");
                    int generalConditionsUrlIndex = CursorUtil.getColumnIndexOrThrow(planCursor, "general_conditions_url");
                    int pricesInfoIndex = CursorUtil.getColumnIndexOrThrow(planCursor, "prices_info");
                    int pricesUrlIndex = CursorUtil.getColumnIndexOrThrow(planCursor, "prices_url");
                    int privacyInfoIndex = CursorUtil.getColumnIndexOrThrow(planCursor, "privacy_info");
                    int privacyUrlIndex = CursorUtil.getColumnIndexOrThrow(planCursor, "privacy_url");
                    int servicesInfoIndex = CursorUtil.getColumnIndexOrThrow(planCursor, "services_info");
                    int servicesUrlIndex = CursorUtil.getColumnIndexOrThrow(planCursor, "services_url");
                    int contractSummaryInfoIndex = CursorUtil.getColumnIndexOrThrow(planCursor, "contract_summary_info");
                    int contractSummaryUrlIndex = CursorUtil.getColumnIndexOrThrow(planCursor, "contract_summary_url");
                    // Only the first row is mapped, and every column is read as a String,
                    // including plan_start.
                    if (planCursor.moveToFirst()) {
                        String userId = planCursor.isNull(userIdIndex) ? null : planCursor.getString(userIdIndex);
                        String planName = planCursor.isNull(planNameIndex) ? null : planCursor.getString(planNameIndex);
                        String planStart = planCursor.isNull(planStartIndex) ? null : planCursor.getString(planStartIndex);
                        String planUrl = planCursor.isNull(planUrlIndex) ? null : planCursor.getString(planUrlIndex);
                        String generalConditionsInfo = planCursor.isNull(generalConditionsInfoIndex) ? null : planCursor.getString(generalConditionsInfoIndex);
                        String generalConditionsUrl = planCursor.isNull(generalConditionsUrlIndex) ? null : planCursor.getString(generalConditionsUrlIndex);
                        String pricesInfo = planCursor.isNull(pricesInfoIndex) ? null : planCursor.getString(pricesInfoIndex);
                        String pricesUrl = planCursor.isNull(pricesUrlIndex) ? null : planCursor.getString(pricesUrlIndex);
                        String privacyInfo = planCursor.isNull(privacyInfoIndex) ? null : planCursor.getString(privacyInfoIndex);
                        String privacyUrl = planCursor.isNull(privacyUrlIndex) ? null : planCursor.getString(privacyUrlIndex);
                        String servicesInfo = planCursor.isNull(servicesInfoIndex) ? null : planCursor.getString(servicesInfoIndex);
                        String servicesUrl = planCursor.isNull(servicesUrlIndex) ? null : planCursor.getString(servicesUrlIndex);
                        String contractSummaryInfo = planCursor.isNull(contractSummaryInfoIndex) ? null : planCursor.getString(contractSummaryInfoIndex);
                        String contractSummaryUrl = planCursor.isNull(contractSummaryUrlIndex) ? null : planCursor.getString(contractSummaryUrlIndex);
                        planInfoRoom = new PlanInfoRoom(userId, planName, planStart, planUrl, generalConditionsInfo, generalConditionsUrl, pricesInfo, pricesUrl, privacyInfo, privacyUrl, servicesInfo, servicesUrl, contractSummaryInfo, contractSummaryUrl);
                    }
                    // Returns null when the query gave no rows. The finally block runs after the
                    // value is computed and closes the cursor.
                    return planInfoRoom;
                } finally {
                    planCursor.close();
                }
            case 3:
                // Follows the same single-row pattern as kind 2, with four text columns.
                ProfileInfoRoom profileInfoRoom = null;
                Cursor profileCursor = DBUtil.query((RoomDatabase) ((ProfileInfoDao) this.target).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(profileCursor, "user_id");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(profileCursor, "address");
                    int paymentMethodIndex = CursorUtil.getColumnIndexOrThrow(profileCursor, "payment_method");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(profileCursor, "email");
                    if (profileCursor.moveToFirst()) {
                        String userId = profileCursor.isNull(userIdIndex) ? null : profileCursor.getString(userIdIndex);
                        String address = profileCursor.isNull(addressIndex) ? null : profileCursor.getString(addressIndex);
                        String paymentMethod = profileCursor.isNull(paymentMethodIndex) ? null : profileCursor.getString(paymentMethodIndex);
                        String email = profileCursor.isNull(emailIndex) ? null : profileCursor.getString(emailIndex);
                        profileInfoRoom = new ProfileInfoRoom(userId, address, paymentMethod, email);
                    }
                    return profileInfoRoom;
                } finally {
                    profileCursor.close();
                }
            // Kinds 4 and 5 both end in loadRecords, which switches on kind again to pick the
            // table. Kind 4 reads thresholds and kind 5 reaches its default branch.
            case 4:
                return loadRecords();
            case 5:
                return loadRecords();
            // Calls d() on the target's a before reading l. The same l is then handed to q5_2.H
            // and queried with R using the argument as a String, and R's result is returned.
            case 6:
                z3_2 service = (z3_2) this.target;
                service.a.d();
                j4.j_2 store = service.a.l;
                q5_2.H(store);
                return store.R((String) this.argument);
            // Returns null, and does not throw, whenever either consent check fails.
            case 7:
                q5_2 analytics = (q5_2) this.target;
                w5_2 appInfo = (w5_2) this.argument;
                String appId = appInfo.j;
                // Throws IllegalArgumentException when the app id is null or empty, before any
                // consent lookup is made.
                Preconditions.checkNotEmpty(appId);
                j4.g_2 consent = analytics.K(appId);
                j4.f_2 storage = j4.f_2.ANALYTICS_STORAGE;
                // Both the consent looked up by app id and the consent parsed from the app info's
                // E field must pass for ANALYTICS_STORAGE. If either fails, the denial message is
                // logged and null is returned.
                if (!consent.f(storage) || !j4.g_2.b(appInfo.E).f(storage)) {
                    analytics.f().w.a("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                return analytics.I(appInfo).E();
            // Kind 8 and the default branch both go through runTask, which picks its own branch
            // from kind again.
            case 8:
                return runTask();
            case 9:
                // Passes the target and the String argument to the static a, then always returns
                // null whatever that call does.
                b7.j_2.a((b7.j_2) this.target, (String) this.argument);
                return null;
            default:
                return runTask();
        }
    }

    /**
     * Maps every row of the query to a list and never returns null. An empty result gives an empty
     * list. Kind 4 builds threshold rows, and any other kind is treated as the voicemail case.
     */
    public final ArrayList loadRecords() {
        switch (this.kind) {
            case 4:
                // Uses the repository's array field as the database, unlike the other kinds, which
                // use a field named database.
                Cursor thresholdsCursor = DBUtil.query((RoomDatabase) ((ThresholdsRepository) this.target).array, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "user_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "type");
                    int callsQuantityIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "calls_quantity");
                    int callsMoneyIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "calls_money");
                    int callsMaxIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "calls_max");
                    int smsQuantityIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "sms_quantity");
                    int smsMoneyIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "sms_money");
                    int smsMaxIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "sms_max");
                    int dataUsedIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "data_used");
                    int dataUsedUnitIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "data_used_unit");
                    int dataMaxIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "data_max");
                    int dataMaxUnitIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "data_max_unit");
                    int dataMoneyIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "data_money");
                    int mmsQuantityIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "mms_quantity");
                    int mmsMoneyIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "mms_money");
                    int mmsMaxIndex = CursorUtil.getColumnIndexOrThrow(thresholdsCursor, "mms_max");
                    // Sized from getCount so that adding every row needs no regrowth of the list.
                    ArrayList thresholds = new ArrayList(thresholdsCursor.getCount());
                    // A fresh cursor starts before the first row, so moveToNext visits every row
                    // exactly once. It returns false at once on an empty result.
                    while (thresholdsCursor.moveToNext()) {
                        String userId = thresholdsCursor.isNull(userIdIndex) ? null : thresholdsCursor.getString(userIdIndex);
                        String type = thresholdsCursor.isNull(typeIndex) ? null : thresholdsCursor.getString(typeIndex);
                        String callsQuantity = thresholdsCursor.isNull(callsQuantityIndex) ? null : thresholdsCursor.getString(callsQuantityIndex);
                        String callsMoney = thresholdsCursor.isNull(callsMoneyIndex) ? null : thresholdsCursor.getString(callsMoneyIndex);
                        String callsMax = thresholdsCursor.isNull(callsMaxIndex) ? null : thresholdsCursor.getString(callsMaxIndex);
                        String smsQuantity = thresholdsCursor.isNull(smsQuantityIndex) ? null : thresholdsCursor.getString(smsQuantityIndex);
                        String smsMoney = thresholdsCursor.isNull(smsMoneyIndex) ? null : thresholdsCursor.getString(smsMoneyIndex);
                        String smsMax = thresholdsCursor.isNull(smsMaxIndex) ? null : thresholdsCursor.getString(smsMaxIndex);
                        // The data amounts are read as Double, not as String, and keep SQL NULL as
                        // null. Each amount sits in a different column from its unit.
                        Double dataUsed = thresholdsCursor.isNull(dataUsedIndex) ? null : Double.valueOf(thresholdsCursor.getDouble(dataUsedIndex));
                        String dataUsedUnit = thresholdsCursor.isNull(dataUsedUnitIndex) ? null : thresholdsCursor.getString(dataUsedUnitIndex);
                        Double dataMax = thresholdsCursor.isNull(dataMaxIndex) ? null : Double.valueOf(thresholdsCursor.getDouble(dataMaxIndex));
                        String dataMaxUnit = thresholdsCursor.isNull(dataMaxUnitIndex) ? null : thresholdsCursor.getString(dataMaxUnitIndex);
                        String dataMoney = thresholdsCursor.isNull(dataMoneyIndex) ? null : thresholdsCursor.getString(dataMoneyIndex);
                        String mmsQuantity = thresholdsCursor.isNull(mmsQuantityIndex) ? null : thresholdsCursor.getString(mmsQuantityIndex);
                        String mmsMoney = thresholdsCursor.isNull(mmsMoneyIndex) ? null : thresholdsCursor.getString(mmsMoneyIndex);
                        // The mms_max column is read inline as the last constructor argument, with
                        // the same NULL handling as the others.
                        thresholds.add(new ThresholdsRoom(userId, type, callsQuantity, callsMoney, callsMax, smsQuantity, smsMoney, smsMax, dataUsed, dataUsedUnit, dataMax, dataMaxUnit, dataMoney, mmsQuantity, mmsMoney, thresholdsCursor.isNull(mmsMaxIndex) ? null : thresholdsCursor.getString(mmsMaxIndex)));
                    }
                    return thresholds;
                } finally {
                    thresholdsCursor.close();
                }
            default:
                // Casts the target to DatabaseSession. Kind 5 arrives here, and so would any other
                // kind that calls loadRecords directly.
                Cursor voiceMailCursor = DBUtil.query((RoomDatabase) ((DatabaseSession) this.target).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int msgIdIndex = CursorUtil.getColumnIndexOrThrow(voiceMailCursor, "msg_id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(voiceMailCursor, "user_id");
                    int senderIndex = CursorUtil.getColumnIndexOrThrow(voiceMailCursor, "sender");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(voiceMailCursor, "date");
                    int lengthIndex = CursorUtil.getColumnIndexOrThrow(voiceMailCursor, "length");
                    int isNewIndex = CursorUtil.getColumnIndexOrThrow(voiceMailCursor, "is_new");
                    // Sized from getCount, like the thresholds list. One entity is added per row,
                    // in cursor order.
                    ArrayList voiceMails = new ArrayList(voiceMailCursor.getCount());
                    while (voiceMailCursor.moveToNext()) {
                        String msgId = voiceMailCursor.isNull(msgIdIndex) ? null : voiceMailCursor.getString(msgIdIndex);
                        String userId = voiceMailCursor.isNull(userIdIndex) ? null : voiceMailCursor.getString(userIdIndex);
                        String sender = voiceMailCursor.isNull(senderIndex) ? null : voiceMailCursor.getString(senderIndex);
                        Long date = voiceMailCursor.isNull(dateIndex) ? null : Long.valueOf(voiceMailCursor.getLong(dateIndex));
                        String length = voiceMailCursor.isNull(lengthIndex) ? null : voiceMailCursor.getString(lengthIndex);
                        // is_new is read as Integer first and then becomes a Boolean in the
                        // constructor call: 0 gives FALSE, nonzero gives TRUE, and NULL gives
                        // null.
                        Integer isNewValue = voiceMailCursor.isNull(isNewIndex) ? null : Integer.valueOf(voiceMailCursor.getInt(isNewIndex));
                        voiceMails.add(new VoiceMailEntity(msgId, userId, sender, date, length, isNewValue == null ? null : Boolean.valueOf(isNewValue.intValue() != 0)));
                    }
                    return voiceMails;
                } finally {
                    voiceMailCursor.close();
                }
        }
    }

    /**
     * For kind 8, the Boolean argument selects between sending and deleting cached reports. Every
     * other kind delegates to b7.m_2.a with the target and argument.
     */
    public final Task runTask() {
        switch (this.kind) {
            case 8:
                // A true argument takes the send path. False takes the delete path below, which
                // returns a Task that is already complete.
                if (((Boolean) this.argument).booleanValue()) {
                    // Level 3 is Log.DEBUG, so the message is written only when that tag is
                    // loggable at debug level.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    v3.n_2 reportsTask = (v3.n_2) this.target;
                    b7.p_2 arbiter = ((b7.j_2) reportsTask.l).b;
                    // Only a granted data collection token may be used to send reports.
                    if (!((Boolean) this.argument).booleanValue()) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    // trySetResult, unlike setResult, does not throw if the source is already
                    // complete, so a repeated send does not fail here.
                    arbiter.f.trySetResult(null);
                    Executor executor = (Executor) ((b7.j_2) reportsTask.l).d.j;
                    // The result is chained onto the task held in k with onSuccessTask. The
                    // continuation runs on the executor taken from d.j only if that task succeeds,
                    // and a failure passes through to the returned Task.
                    return ((Task) reportsTask.k).onSuccessTask(executor, new v3.n_2(this, executor, 25));
                }
                // Level 2 is Log.VERBOSE, a lower threshold than the debug check on the send path.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                }
                v3.n_2 deleteTask = (v3.n_2) this.target;
                b7.j_2 controller = (b7.j_2) deleteTask.l;
                b7.f_2 reportFilter = b7.j_2.p;
                // Deletes only the files that the static filter p accepts in the directory held at
                // f.k. The listed files are turned into a list by f7.b_2.j and then iterated.
                for (File file : (List<File>) f7.b_2.j(((File) controller.f.k).listFiles(reportFilter))) {
                    file.delete();
                }
                f7.b_2 reportStore = ((b7.j_2) deleteTask.l).k.b.b;
                // The full listings of the three directories m, n and o, with no filter, are each
                // passed through f7.a_2.a.
                f7.a_2.a(f7.b_2.j(((File) reportStore.m).listFiles()));
                f7.a_2.a(f7.b_2.j(((File) reportStore.n).listFiles()));
                f7.a_2.a(f7.b_2.j(((File) reportStore.o).listFiles()));
                ((b7.j_2) deleteTask.l).o.trySetResult(null);
                // Completes the o source before returning, so anything waiting on it resumes even
                // though no work remains. The Task returned here is already successful with a null
                // result.
                return Tasks.forResult(null);
            default:
                // Reached for every kind other than 8. The argument must be a u2.e_2, and its
                // result Task is returned unchanged.
                return b7.m_2.a((b7.m_2) this.target, (u2.e_2) this.argument);
        }
    }
}
