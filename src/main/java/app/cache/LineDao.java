/*
 * Keeps four untyped Object slots whose contents depend on which of the three constructors filled
 * them, and each group of methods reads the slots in its own constructor's layout. Built from a
 * CacheDatabase, the slots hold the Room database and three adapters. In that layout findByUserId,
 * insert, update and deleteByUserId read, write and remove per-user rows inside Room transactions.
 * Built from a k3_2, the slots hold a SharedPreferences key, a default Bundle and a cached Bundle,
 * which loadBundle and saveBundle turn into and out of a JSON string. Built with kind 4, the slots
 * collect the sizes and variant that build passes to Tink's AES-EAX parameters builder.
 */
package app.cache;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;

import app.database.dao.MultiEntityInsertionAdapter;

import com.fentario.ilias.models.CacheDatabase;
import com.google.android.gms.common.internal.Preconditions;

import com.google.crypto.tink.aead.AesEaxParameters;
import androidx.room.RoomDatabase;

import j4.k3_2;
import j4.v3_2;
import j4.z2_2;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LineDao {
    /**
     * Holds the RoomDatabase in the Room layout, the preferences key string in the k3_2 layout and
     * the key size in bytes for build. The other int kinds put null, a JSONObject or a p.e_2 here.
     * Each method casts to the type its own layout stores, so calling a method on an instance from
     * another constructor can fail with a ClassCastException or a not-set error.
     */
    public Object database;
    /**
     * Insertion adapter in the Room layout, the empty default Bundle in the preferences layout,
     * and the IV size in bytes read by build.
     */
    public Object insertAdapter;
    /**
     * Update adapter in the Room layout, the tag size in bytes for build, and in the preferences
     * layout the cached Bundle, which stays null until loadBundle fills it or saveBundle replaces
     * it.
     */
    public Object updateAdapter;
    /**
     * Delete-statement adapter in the Room layout and the AES-EAX variant for build, preset to
     * NO_PREFIX by kind 4. In the preferences layout it is the k3_2 that supplies
     * SharedPreferences and receives the error messages.
     */
    public Object context;

    /**
     * Each missing slot gets its own message, checked in the order key size, IV size, variant, tag
     * size, so only the first missing value is named. On a kind-4 instance the variant already
     * holds NO_PREFIX, so only the three sizes have to be assigned before calling.
     */
    public final AesEaxParameters build() throws GeneralSecurityException {
        // The key size lives in the database slot; the null that the kind-4 constructor leaves
        // there stops the method before any other slot is read.
        final Integer keySize = (Integer) this.database;
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if ((Integer) this.insertAdapter == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if ((AesEaxParameters.Variant) this.context == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if ((Integer) this.updateAdapter == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        // The four values reach the Tink builder unchanged; this method checks only that they are
        // present, not their ranges.
        return AesEaxParameters.builder().setKeySizeBytes(keySize).setIvSizeBytes((Integer) this.insertAdapter).setTagSizeBytes((Integer) this.updateAdapter).setVariant((AesEaxParameters.Variant) this.context).build();
    }

    /**
     * Returns the first matching row as a LineSettings, or null when nothing matches. SQLite's
     * LIKE ignores ASCII case, so "ABC" finds a row stored as "abc". A null argument is bound as
     * SQL NULL, which LIKE never matches, so the result is then null.
     */
    public final LineSettings findByUserId(final String user_id) {
        LineSettings optionsAndServicesRoom;
        // Declares one argument slot; the query object comes from Room's pool and goes back there
        // in the finally block.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM optionsandservicesroom WHERE user_id LIKE ? LIMIT 1", 1);
        if (user_id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, user_id);
        }
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // Passing false asks DBUtil not to copy the cursor, and there is no cancellation signal;
        // the cursor is closed in finally whether mapping succeeds or throws.
        final Cursor query = DBUtil.query((RoomDatabase) this.database, acquire, false, null);
        try {
            // Positions are looked up by name once, before any row is read; getColumnIndexOrThrow
            // throws IllegalArgumentException when a column is absent, so a table lacking any of
            // these twenty columns fails here.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "user_id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "options_last_numbers");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "options_phone_book_publishing");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "options_pay_numbers_price");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "options_pay_numbers_premium");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "options_pay_numbers_bank");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "options_data_ceiling_price");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "options_data_ceiling_fairuse");
            final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "options_data_ceiling_billing");
            final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "options_data_ceiling_roaming");
            final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "options_sea_roaming_price");
            final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "options_sea_roaming_activated");
            final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "options_unlock_marketing");
            final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "options_visual_voice_mail");
            final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "services_block_unknown_numbers");
            final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "services_forward_voicemail_abroad");
            final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "services_call_transfer_protection");
            final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "services_user_not_available");
            final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "services_block_fast_calling");
            final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "services_calls_sms_mms_filter");
            // moveToFirst is false on an empty result; with LIMIT 1 at most one row is ever
            // mapped.
            if (query.moveToFirst()) {
                String userId;
                // A NULL user_id is read as null, but the LineSettings constructor then rejects it
                // with an exception, so such a row cannot be returned.
                if (query.isNull(columnIndexOrThrow)) {
                    userId = null;
                } else {
                    userId = query.getString(columnIndexOrThrow);
                }
                Integer optionsLastNumbersValue;
                if (query.isNull(columnIndexOrThrow2)) {
                    optionsLastNumbersValue = null;
                } else {
                    optionsLastNumbersValue = query.getInt(columnIndexOrThrow2);
                }
                // Flag columns are stored as integers and keep three states: NULL stays null, 0
                // becomes false and any other value becomes true, so a stored 2 or -1 reads as
                // true. The same pattern repeats for every Boolean column below.
                Boolean options_last_numbers;
                if (optionsLastNumbersValue != null) {
                    options_last_numbers = optionsLastNumbersValue != 0;
                } else {
                    options_last_numbers = null;
                }
                Integer phoneBookPublishingValue;
                if (query.isNull(columnIndexOrThrow3)) {
                    phoneBookPublishingValue = null;
                } else {
                    phoneBookPublishingValue = query.getInt(columnIndexOrThrow3);
                }
                Boolean options_phone_book_publishing;
                if (phoneBookPublishingValue != null) {
                    options_phone_book_publishing = phoneBookPublishingValue != 0;
                } else {
                    options_phone_book_publishing = null;
                }
                // The three price columns, for pay numbers, data ceiling and sea roaming, are read
                // as text without conversion and may be null.
                String options_pay_numbers_price;
                if (query.isNull(columnIndexOrThrow4)) {
                    options_pay_numbers_price = null;
                } else {
                    options_pay_numbers_price = query.getString(columnIndexOrThrow4);
                }
                Integer payNumbersPremiumValue;
                if (query.isNull(columnIndexOrThrow5)) {
                    payNumbersPremiumValue = null;
                } else {
                    payNumbersPremiumValue = query.getInt(columnIndexOrThrow5);
                }
                Boolean options_pay_numbers_premium;
                if (payNumbersPremiumValue != null) {
                    options_pay_numbers_premium = payNumbersPremiumValue != 0;
                } else {
                    options_pay_numbers_premium = null;
                }
                Integer payNumbersBankValue;
                if (query.isNull(columnIndexOrThrow6)) {
                    payNumbersBankValue = null;
                } else {
                    payNumbersBankValue = query.getInt(columnIndexOrThrow6);
                }
                Boolean options_pay_numbers_bank;
                if (payNumbersBankValue != null) {
                    options_pay_numbers_bank = payNumbersBankValue != 0;
                } else {
                    options_pay_numbers_bank = null;
                }
                String options_data_ceiling_price;
                if (query.isNull(columnIndexOrThrow7)) {
                    options_data_ceiling_price = null;
                } else {
                    options_data_ceiling_price = query.getString(columnIndexOrThrow7);
                }
                Integer dataCeilingFairuseValue;
                if (query.isNull(columnIndexOrThrow8)) {
                    dataCeilingFairuseValue = null;
                } else {
                    dataCeilingFairuseValue = query.getInt(columnIndexOrThrow8);
                }
                Boolean options_data_ceiling_fairuse;
                if (dataCeilingFairuseValue != null) {
                    options_data_ceiling_fairuse = dataCeilingFairuseValue != 0;
                } else {
                    options_data_ceiling_fairuse = null;
                }
                Integer dataCeilingBillingValue;
                if (query.isNull(columnIndexOrThrow9)) {
                    dataCeilingBillingValue = null;
                } else {
                    dataCeilingBillingValue = query.getInt(columnIndexOrThrow9);
                }
                Boolean options_data_ceiling_billing;
                if (dataCeilingBillingValue != null) {
                    options_data_ceiling_billing = dataCeilingBillingValue != 0;
                } else {
                    options_data_ceiling_billing = null;
                }
                Integer dataCeilingRoamingValue;
                if (query.isNull(columnIndexOrThrow10)) {
                    dataCeilingRoamingValue = null;
                } else {
                    dataCeilingRoamingValue = query.getInt(columnIndexOrThrow10);
                }
                Boolean options_data_ceiling_roaming;
                if (dataCeilingRoamingValue != null) {
                    options_data_ceiling_roaming = dataCeilingRoamingValue != 0;
                } else {
                    options_data_ceiling_roaming = null;
                }
                String options_sea_roaming_price;
                if (query.isNull(columnIndexOrThrow11)) {
                    options_sea_roaming_price = null;
                } else {
                    options_sea_roaming_price = query.getString(columnIndexOrThrow11);
                }
                Integer seaRoamingActivatedValue;
                if (query.isNull(columnIndexOrThrow12)) {
                    seaRoamingActivatedValue = null;
                } else {
                    seaRoamingActivatedValue = query.getInt(columnIndexOrThrow12);
                }
                Boolean options_sea_roaming_activated;
                if (seaRoamingActivatedValue != null) {
                    options_sea_roaming_activated = seaRoamingActivatedValue != 0;
                } else {
                    options_sea_roaming_activated = null;
                }
                Integer unlockMarketingValue;
                if (query.isNull(columnIndexOrThrow13)) {
                    unlockMarketingValue = null;
                } else {
                    unlockMarketingValue = query.getInt(columnIndexOrThrow13);
                }
                Boolean options_unlock_marketing;
                if (unlockMarketingValue != null) {
                    options_unlock_marketing = unlockMarketingValue != 0;
                } else {
                    options_unlock_marketing = null;
                }
                Integer visualVoiceMailValue;
                if (query.isNull(columnIndexOrThrow14)) {
                    visualVoiceMailValue = null;
                } else {
                    visualVoiceMailValue = query.getInt(columnIndexOrThrow14);
                }
                Boolean options_visual_voice_mail;
                if (visualVoiceMailValue != null) {
                    options_visual_voice_mail = visualVoiceMailValue != 0;
                } else {
                    options_visual_voice_mail = null;
                }
                Integer blockUnknownNumbersValue;
                if (query.isNull(columnIndexOrThrow15)) {
                    blockUnknownNumbersValue = null;
                } else {
                    blockUnknownNumbersValue = query.getInt(columnIndexOrThrow15);
                }
                Boolean services_block_unknown_numbers;
                if (blockUnknownNumbersValue != null) {
                    services_block_unknown_numbers = blockUnknownNumbersValue != 0;
                } else {
                    services_block_unknown_numbers = null;
                }
                Integer forwardVoicemailAbroadValue;
                if (query.isNull(columnIndexOrThrow16)) {
                    forwardVoicemailAbroadValue = null;
                } else {
                    forwardVoicemailAbroadValue = query.getInt(columnIndexOrThrow16);
                }
                Boolean services_forward_voicemail_abroad;
                if (forwardVoicemailAbroadValue != null) {
                    services_forward_voicemail_abroad = forwardVoicemailAbroadValue != 0;
                } else {
                    services_forward_voicemail_abroad = null;
                }
                Integer callTransferProtectionValue;
                if (query.isNull(columnIndexOrThrow17)) {
                    callTransferProtectionValue = null;
                } else {
                    callTransferProtectionValue = query.getInt(columnIndexOrThrow17);
                }
                Boolean services_call_transfer_protection;
                if (callTransferProtectionValue != null) {
                    services_call_transfer_protection = callTransferProtectionValue != 0;
                } else {
                    services_call_transfer_protection = null;
                }
                Integer userNotAvailableValue;
                if (query.isNull(columnIndexOrThrow18)) {
                    userNotAvailableValue = null;
                } else {
                    userNotAvailableValue = query.getInt(columnIndexOrThrow18);
                }
                Boolean services_user_not_available;
                if (userNotAvailableValue != null) {
                    services_user_not_available = userNotAvailableValue != 0;
                } else {
                    services_user_not_available = null;
                }
                Integer blockFastCallingValue;
                if (query.isNull(columnIndexOrThrow19)) {
                    blockFastCallingValue = null;
                } else {
                    blockFastCallingValue = query.getInt(columnIndexOrThrow19);
                }
                Boolean services_block_fast_calling;
                if (blockFastCallingValue != null) {
                    services_block_fast_calling = blockFastCallingValue != 0;
                } else {
                    services_block_fast_calling = null;
                }
                Integer callsSmsMmsFilterValue;
                if (query.isNull(columnIndexOrThrow20)) {
                    callsSmsMmsFilterValue = null;
                } else {
                    callsSmsMmsFilterValue = query.getInt(columnIndexOrThrow20);
                }
                Boolean services_calls_sms_mms_filter;
                if (callsSmsMmsFilterValue != null) {
                    services_calls_sms_mms_filter = callsSmsMmsFilterValue != 0;
                } else {
                    services_calls_sms_mms_filter = null;
                }
                // Arguments follow the constructor's parameter order, which matches the column
                // list above; swapping two Boolean arguments would still compile and silently
                // exchange two settings.
                optionsAndServicesRoom = new LineSettings(userId, options_last_numbers, options_phone_book_publishing, options_pay_numbers_price, options_pay_numbers_premium, options_pay_numbers_bank, options_data_ceiling_price, options_data_ceiling_fairuse, options_data_ceiling_billing, options_data_ceiling_roaming, options_sea_roaming_price, options_sea_roaming_activated, options_unlock_marketing, options_visual_voice_mail, services_block_unknown_numbers, services_forward_voicemail_abroad, services_call_transfer_protection, services_user_not_available, services_block_fast_calling, services_calls_sms_mms_filter);
            } else {
                optionsAndServicesRoom = null;
            }
            return optionsAndServicesRoom;
        } finally {
            // Runs on every exit path, including a throw from a column lookup or from the
            // constructor. The cursor is therefore always closed and the query returned to Room's
            // pool.
            query.close();
            acquire.release();
        }
    }

    /**
     * The adapter call and setTransactionSuccessful run between beginTransaction and
     * endTransaction. If the adapter throws, setTransactionSuccessful is skipped and endTransaction
     * still runs in the finally block. assertNotSuspendingTransaction comes before beginTransaction
     * here and in update.
     */
    public final void insert(final LineSettings lineSettings) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            ((MultiEntityInsertionAdapter) this.insertAdapter).insert(lineSettings);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Same sequence as insert, but through updateAdapter's handle instead of insertAdapter's
     * insert.
     */
    public final void update(final LineSettings lineSettings) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            ((CacheQueryAdapter) this.updateAdapter).handle(lineSettings);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Binds userId to the first parameter of the adapter's statement and runs it in its own
     * transaction. The row count from executeUpdateDelete is discarded, so the caller cannot tell
     * whether anything was removed.
     */
    public final void deleteByUserId(final String userId) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // The statement is acquired and bound before beginTransaction, outside the try; it must go
        // back to the same adapter through release, which the finally does last.
        final SupportSQLiteStatement statement = ((GeneralInfoDeleteAdapter) this.context).acquire();
        // A null id is bound as SQL NULL rather than skipped, so the single parameter is always
        // filled.
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        ((RoomDatabase) this.database).beginTransaction();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
        // rolls the delete back; the statement is released only after the transaction has ended.
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
            ((GeneralInfoDeleteAdapter) this.context).release(statement);
        }
    }

    /**
     * Reads the preferences-backed Bundle once and caches it in updateAdapter; later calls return
     * the cached object without touching SharedPreferences. The stored form is a JSON array of
     * objects with n as the name, t as the type code and v as the value text. Example:
     * [{"n":"a","t":"l","v":"5"},{"n":"b","t":"d","v":"x"}] gives a Bundle holding only a=5L,
     * because parsing "x" as a double throws and that entry is dropped.
     */
    public final Bundle loadBundle() {
        if (this.updateAdapter == null) {
            // A missing key yields null, which skips parsing and falls through to the default
            // Bundle.
            final String json = ((k3_2) this.context).r().getString((String) this.database, null);
            if (json != null) {
                try {
                    // The Bundle is created first, but it is cached only if the whole string
                    // parses as a JSON array.
                    final Bundle bundle = new Bundle();
                    final JSONArray jsonArray = new JSONArray(json);
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        // Per-entry try: an entry missing n, t or v, or with a number that does
                        // not parse, is reported and skipped, and the loop moves to the next
                        // index.
                        try {
                            final JSONObject jsonObject = jsonArray.getJSONObject(i);
                            final String name = jsonObject.getString("n");
                            final String type = jsonObject.getString("t");
                            // "s" = String, "d" = Double, "l" = Long
                            switch (type) {
                                case "s":
                                    bundle.putString(name, jsonObject.getString("v"));
                                    break;
                                case "d":
                                    bundle.putDouble(name, Double.parseDouble(jsonObject.getString("v")));
                                    break;
                                case "l":
                                    bundle.putLong(name, Long.parseLong(jsonObject.getString("v")));
                                    break;
                                // An unknown type code is reported together with the code and
                                // skipped; it does not stop the load.
                                default: {
                                    final z2_2 serviceLogHolder = ((v3_2) ((k3_2) this.context).j).r;
                                    v3_2.k(serviceLogHolder);
                                    serviceLogHolder.o.b("Unrecognized persisted bundle type. Type", type);
                                    break;
                                }
                            }
                        } catch (JSONException | NumberFormatException ex) {
                            final z2_2 serviceLogHolder2 = ((v3_2) ((k3_2) this.context).j).r;
                            v3_2.k(serviceLogHolder2);
                            serviceLogHolder2.o.a("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    // Cached even when every entry was dropped, so a readable but all-invalid
                    // array gives an empty new Bundle rather than the default instance.
                    this.updateAdapter = bundle;
                } catch (JSONException ex) {
                    final z2_2 serviceLogHolder3 = ((v3_2) ((k3_2) this.context).j).r;
                    v3_2.k(serviceLogHolder3);
                    serviceLogHolder3.o.a("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // The default Bundle instance itself is cached and returned, not a copy, so a caller's
            // changes to the result also change insertAdapter's Bundle.
            if (this.updateAdapter == null) {
                this.updateAdapter = (Bundle) this.insertAdapter;
            }
        }
        return (Bundle) this.updateAdapter;
    }

    /**
     * Persists the Bundle under the preferences key and then makes it the cached value. Only
     * String, Long and Double values are written, with type codes s, l and d. Null values are
     * skipped silently. Other types, such as an Integer 3, are reported and skipped, yet they stay
     * in the cached Bundle until the next fresh load from preferences.
     */
    public final void saveBundle(Bundle value) {
        // Null is treated as an empty Bundle, which removes the stored key below.
        if (value == null) {
            value = new Bundle();
        }
        final SharedPreferences.Editor edit = ((k3_2) this.context).r().edit();
        // An empty Bundle deletes the key instead of writing an empty array, so a later fresh load
        // falls back to the default Bundle.
        if (value.size() == 0) {
            edit.remove((String) this.database);
        }
        else {
            final String prefsKey = (String) this.database;
            final JSONArray jsonArray = new JSONArray();
            final Iterator<String> iterator = value.keySet().iterator();
            while (iterator.hasNext()) {
                final String name = iterator.next();
                // Bundle.get returns null both for absent keys and for keys mapped to null; either
                // way nothing is written for that name.
                final Object item = value.get(name);
                if (item != null) {
                    JSONObject serialized = null;
                    Label_0217: {
                        try {
                            // Name and value are put before the type is checked, so an entry
                            // object is built even for a type that is then rejected; that object
                            // is discarded.
                            final JSONObject entry = new JSONObject();
                            entry.put("n", name);
                            // Values are stored as their toString text: Long 5 becomes "5" and
                            // Double 1.5 becomes "1.5", which Long.parseLong and
                            // Double.parseDouble in loadBundle turn back into the same values.
                            entry.put("v", item.toString());
                            if (item instanceof String) {
                                entry.put("t", "s");
                            }
                            else if (item instanceof Long) {
                                entry.put("t", "l");
                            }
                            else {
                                // This continue jumps to the next key of the while loop and skips
                                // jsonArray.put, so an unsupported type leaves no entry behind.
                                if (!(item instanceof Double)) {
                                    final z2_2 serviceLogHolder = ((v3_2) ((k3_2) this.context).j).r;
                                    v3_2.k(serviceLogHolder);
                                    serviceLogHolder.o.b("Cannot serialize bundle value to SharedPreferences. Type", item.getClass());
                                    continue;
                                }
                                entry.put("t", "d");
                            }
                            serialized = entry;
                            // Leaving the labeled block is the only path to jsonArray.put; both
                            // continue statements bypass it.
                            break Label_0217;
                        }
                        catch (JSONException e) {
                            final z2_2 serviceLogHolder2 = ((v3_2) ((k3_2) this.context).j).r;
                            v3_2.k(serviceLogHolder2);
                            serviceLogHolder2.o.b("Cannot serialize bundle value to SharedPreferences", e);
                            continue;
                        }
                    }
                    jsonArray.put(serialized);
                }
            }
            edit.putString(prefsKey, jsonArray.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background; it
        // runs for both the remove and the put path.
        edit.apply();
        // The cache becomes the caller's own object, so loadBundle returns that same instance
        // without rereading preferences.
        this.updateAdapter = value;
    }

    /**
     * Preferences layout: the k3_2 goes in context, the fixed key in database and an empty default
     * Bundle in insertAdapter. updateAdapter is left null so the first loadBundle reads from
     * preferences.
     */
    public LineDao(final k3_2 context) {
        this.context = context;
        Preconditions.checkNotEmpty("default_event_parameters");
        this.database = "default_event_parameters";
        this.insertAdapter = new Bundle();
    }

    /**
     * Room layout: each adapter receives this instance and the database, and the database itself
     * is kept for queries and transactions.
     */
    public LineDao(final CacheDatabase cacheDatabase) {
        this.database = cacheDatabase;
        this.insertAdapter = new MultiEntityInsertionAdapter(this, cacheDatabase, 2);
        this.updateAdapter = new CacheQueryAdapter(this, cacheDatabase, 1);
        this.context = new GeneralInfoDeleteAdapter(this, cacheDatabase, 1);
    }

    /**
     * Kinds 2, 4 and 6 each have their own layout; any other value, including 0 and negatives,
     * takes the default layout below.
     */
    public LineDao(final int kind) {
        // kind selects which field layout is initialised
        if (kind != 2) {
            if (kind != 4) {
                if (kind != 6) {
                    // Default layout: three p.e_2 objects built with (256, 0) and a p.i_2 array of
                    // length 32.
                    this.database = new p.e_2(256, 0);
                    this.insertAdapter = new p.e_2(256, 0);
                    this.updateAdapter = new p.e_2(256, 0);
                    this.context = new p.i_2[32];
                    return;
                }
                // Kind 6: empty JSONObject and JSONArray containers, plus the shared o8.c_2.f
                // value.
                this.database = new JSONObject();
                this.insertAdapter = o8.c_2.f;
                this.updateAdapter = new JSONArray();
                this.context = new JSONObject();
                return;
            }
            // Kind 4, the layout build reads: the three sizes start null and must be set, while
            // the variant starts as NO_PREFIX.
            this.database = null;
            this.insertAdapter = null;
            this.updateAdapter = null;
            this.context = AesEaxParameters.Variant.NO_PREFIX;
            return;
        }
        // Kind 2: an empty ArrayList in insertAdapter and an empty string in context, with the
        // other two slots null.
        this.database = null;
        this.insertAdapter = new ArrayList<>();
        this.updateAdapter = null;
        this.context = "";
    }
}
