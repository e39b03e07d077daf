/*
 * Creates, drops and checks the SQLite tables for one of four Room schemas, chosen by the integer
 * passed to the constructor: 0 gives Credential, 1 gives seven per-user account tables, 2 gives
 * NotificationProgrammed, and any other value gives Widget. Room's open helper calls
 * createAllTables on a new database, dropAllTables on a destructive migration, onValidateSchema to
 * compare the live tables with the expected shapes, and onOpen once the connection is ready. For
 * any one schemaId, the three switches must describe the same tables. onOpen also stores the
 * opened connection in the RoomDatabase held by this delegate, so each delegate serves one
 * database instance.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Extends Room's open-helper delegate so that one class can serve several databases: each instance
 * is fixed to a single schema by schemaId and to a single RoomDatabase by database, and both are
 * final.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {

    // Selects which database's schema this delegate creates and validates
    public final int schemaId;
    /**
     * Set once in the constructor; onOpen writes the opened connection into this instance and
     * starts its invalidation tracker, so the delegate must be built for the same database it will
     * open.
     */
    public final RoomDatabase database;

    /**
     * version goes to the Delegate base, which Room compares with the stored database version to
     * decide whether to create or migrate; v picks the branch in every switch below. v is not
     * checked, so any value other than 0, 1 or 2 selects the Widget schema.
     */
    public SchemaCallback(RoomDatabase database, int version, int v) {
        super(version);
        this.schemaId = v;
        this.database = database;
    }

    /**
     * Room calls this on a new database and again after dropAllTables in a destructive migration.
     * Each CREATE uses IF NOT EXISTS, so running it against a table that already exists changes
     * nothing, even if that table's columns differ from the statement.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // The default label comes before cases 2 and 1, but Java matches labels by value, not by
        // position, so 2 and 1 still reach their own branches and only other values land in
        // default. Each branch ends in break, so none falls through into the next.
        switch (schemaId){
            case 0:
                // user_id is the only NOT NULL column and the sole primary key; every other column
                // accepts null, matching the notNull false flags in onValidateSchema case 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Credential` (`user_id` TEXT NOT NULL, `user_fullname` TEXT, `phone_number` TEXT, `password_enc` TEXT, `cookie` TEXT, `cookie_exp` INTEGER, `name` TEXT, PRIMARY KEY(`user_id`))");
                // room_master_table is Room's bookkeeping table; every branch creates it, so the
                // identity row below can be written whichever schema is chosen.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash Room reads back on later opens to judge whether
                // the stored schema matches; INSERT OR REPLACE overwrites an existing row 42
                // instead of failing on the key. The value belongs with this branch's table
                // definition, so changing the CREATE statement above without changing it leaves
                // the two out of step.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5a444970f6919469c49eff9dd8dec82')");
                break;
            default:
                // Any schemaId other than 0, 1 and 2 creates this table, for example 3 or -1. Its
                // column names are camelCase (userId, dataType, fontSize), unlike the other
                // schemas, and the default branch of onValidateSchema expects exactly these
                // spellings.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Widget` (`id` INTEGER NOT NULL, `userId` TEXT, `theme` TEXT, `dataType` TEXT, `transparency` INTEGER, `fontSize` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Each branch writes a different hash, so a database file created under one
                // schemaId carries a different identity from one created under another.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1f2a82d408fc1974bbfbb003a34971f')");
                break;
            case 2:
                // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a rising id on insert
                // when none is given and does not reuse the ids of deleted rows; every other
                // column accepts null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationProgrammed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `has_shown` INTEGER, `shown_on` INTEGER, `has_postponed` INTEGER, `can_be_postponed` INTEGER, `final_deadline` INTEGER, `scheduled_at` INTEGER, `type` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4db02e7cf355d62d5da601b2e39b447')");
                break;
            case 1:
                // Schema 1 creates seven tables. GeneralInfoRoom, OptionsAndServicesRoom,
                // PlanInfoRoom and ProfileInfoRoom each have user_id as their only primary key, so
                // they hold at most one row per user.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GeneralInfoRoom` (`user_id` TEXT NOT NULL, `phone_number` TEXT, `full_name` TEXT, `money` TEXT, `offer_end` INTEGER, `last_update` INTEGER, PRIMARY KEY(`user_id`))");
                // The three price columns are TEXT and the remaining options_ and services_
                // columns are INTEGER; all columns except user_id allow null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OptionsAndServicesRoom` (`user_id` TEXT NOT NULL, `options_last_numbers` INTEGER, `options_phone_book_publishing` INTEGER, `options_pay_numbers_price` TEXT, `options_pay_numbers_premium` INTEGER, `options_pay_numbers_bank` INTEGER, `options_data_ceiling_price` TEXT, `options_data_ceiling_fairuse` INTEGER, `options_data_ceiling_billing` INTEGER, `options_data_ceiling_roaming` INTEGER, `options_sea_roaming_price` TEXT, `options_sea_roaming_activated` INTEGER, `options_unlock_marketing` INTEGER, `options_visual_voice_mail` INTEGER, `services_block_unknown_numbers` INTEGER, `services_forward_voicemail_abroad` INTEGER, `services_call_transfer_protection` INTEGER, `services_user_not_available` INTEGER, `services_block_fast_calling` INTEGER, `services_calls_sms_mms_filter` INTEGER, PRIMARY KEY(`user_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PlanInfoRoom` (`user_id` TEXT NOT NULL, `plan_name` TEXT, `plan_start` TEXT, `plan_url` TEXT, `general_conditions_info` TEXT, `general_conditions_url` TEXT, `prices_info` TEXT, `prices_url` TEXT, `privacy_info` TEXT, `privacy_url` TEXT, `services_info` TEXT, `services_url` TEXT, `contract_summary_info` TEXT, `contract_summary_url` TEXT, PRIMARY KEY(`user_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileInfoRoom` (`user_id` TEXT NOT NULL, `address` TEXT, `payment_method` TEXT, `email` TEXT, PRIMARY KEY(`user_id`))");
                // The key is (user_id, type), so one user can hold several rows, one per type, and
                // both key columns are NOT NULL. data_used and data_max are REAL, while the other
                // counters are stored as TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ThresholdsRoom` (`user_id` TEXT NOT NULL, `type` TEXT NOT NULL, `calls_quantity` TEXT, `calls_money` TEXT, `calls_max` TEXT, `sms_quantity` TEXT, `sms_money` TEXT, `sms_max` TEXT, `data_used` REAL, `data_used_unit` TEXT, `data_max` REAL, `data_max_unit` TEXT, `data_money` TEXT, `mms_quantity` TEXT, `mms_money` TEXT, `mms_max` TEXT, PRIMARY KEY(`user_id`, `type`))");
                // The key lists id before user_id, so the same id can appear once for each user.
                // onValidateSchema expects id at key position 1 and user_id at position 2, which
                // matches this order.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UsageItemRoom` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `country` TEXT, `type` TEXT, `number` TEXT, `date` INTEGER, `quantity` TEXT, `cost` TEXT, `usage_type` TEXT, PRIMARY KEY(`id`, `user_id`))");
                // Keyed by (msg_id, user_id) in that order; date and is_new are INTEGER and the
                // other columns are TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `VoiceMailMessageRoom` (`msg_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `sender` TEXT, `date` INTEGER, `length` TEXT, `is_new` INTEGER, PRIMARY KEY(`msg_id`, `user_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // All seven tables of this schema share one identity row, written last, after
                // every table exists.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e9c0a276b4ccfca6ec855bac42827da')");
                break;
        }
    }

    /**
     * Room calls this on a destructive migration: it drops the tables of the set chosen by
     * schemaId, so that createAllTables can make them again.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Uses the same label layout as createAllTables, so each schemaId drops exactly the tables
        // its create branch made. IF EXISTS keeps a drop from failing when a table was never
        // created. room_master_table is not dropped here.
        switch (schemaId) {
            case 0:
                db.execSQL("DROP TABLE IF EXISTS `Credential`");
                break;
            default:
                db.execSQL("DROP TABLE IF EXISTS `Widget`");
                break;
            case 2:
                db.execSQL("DROP TABLE IF EXISTS `NotificationProgrammed`");
                break;
            case 1:
                // Drops all seven tables of schema 1. A table added to case 1 of createAllTables
                // also needs a line here; otherwise a destructive migration leaves the old copy
                // behind, and CREATE TABLE IF NOT EXISTS then keeps its old shape.
                db.execSQL("DROP TABLE IF EXISTS `GeneralInfoRoom`");
                db.execSQL("DROP TABLE IF EXISTS `OptionsAndServicesRoom`");
                db.execSQL("DROP TABLE IF EXISTS `PlanInfoRoom`");
                db.execSQL("DROP TABLE IF EXISTS `ProfileInfoRoom`");
                db.execSQL("DROP TABLE IF EXISTS `ThresholdsRoom`");
                db.execSQL("DROP TABLE IF EXISTS `UsageItemRoom`");
                db.execSQL("DROP TABLE IF EXISTS `VoiceMailMessageRoom`");
                break;
        }
    }

    /**
     * Room calls this after createAllTables on a new database; no extra work, such as inserting
     * seed rows, is done.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
    }

    /**
     * Hands the open connection to the database, as the generated delegate does: RoomDatabase
     * keeps it in its protected mDatabase (which tells Room the database is open) and the
     * invalidation tracker installs its triggers on it, so observed queries are refreshed.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // getDeclaredField looks only at RoomDatabase itself, where mDatabase is declared;
        // setAccessible is needed because the field is not public.
        try {
            Field connection = RoomDatabase.class.getDeclaredField("mDatabase");
            connection.setAccessible(true);
            connection.set(database, db);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field is rethrown as IllegalStateException, so opening
            // stops here. It does not go on with a database whose connection was never stored and
            // whose tracker never started.
            throw new IllegalStateException(e);
        }
        // The tracker is given the same db that was passed in, and only after the field is set, so
        // both work on one connection.
        database.getInvalidationTracker().internalInit$room_runtime_release(db);
    }

    /**
     * Room calls this before running migrations; DBUtil.dropFtsSyncTriggers removes the triggers
     * Room keeps for FTS content-sync tables. None of the four schemas creates an FTS table, so on
     * these databases it normally finds none to drop.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Returns a failing result at the first table whose live shape differs from the expected one,
     * with a message naming that table and giving both shapes. It returns a passing result only
     * after every table of the chosen schema has matched.
     */
    @NonNull
    @Override
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Same label layout as the other two switches, so each branch checks exactly the tables
        // that its createAllTables branch makes.
        switch (schemaId){
            case 0:{
                // The number is only a starting capacity, set to the column count; the map grows
                // if more columns are put into it.
                final HashMap<String, TableInfo.Column> _columnsCredential = new HashMap<String, TableInfo.Column>(7);
                // The TableInfo.Column arguments are name, SQLite type, not-null flag, position in
                // the primary key (0 when the column is not part of it), default value (none here)
                // and origin. user_id is not-null and key position 1, matching PRIMARY
                // KEY(`user_id`) in createAllTables.
                _columnsCredential.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Each remaining column is nullable and outside the key, mirroring the CREATE
                // statement. Flipping a flag here without changing the SQL makes validation fail
                // on every open.
                _columnsCredential.put("user_fullname", new TableInfo.Column("user_fullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredential.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredential.put("password_enc", new TableInfo.Column("password_enc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredential.put("cookie", new TableInfo.Column("cookie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredential.put("cookie_exp", new TableInfo.Column("cookie_exp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCredential.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The table declares no foreign keys and no indices, so both expected sets are
                // empty.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCredential = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCredential = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCredential = new TableInfo("Credential", _columnsCredential, _foreignKeysCredential, _indicesCredential);
                // TableInfo.read queries the open database for the table's real columns, foreign
                // keys and indices. A table that is absent reads back with no columns and so fails
                // the comparison below.
                final TableInfo _existingCredential = TableInfo.read(db, "Credential");
                // The comparison covers columns, foreign keys and indices. A difference in any of
                // them, such as a column declared TEXT here but INTEGER in the database, leads
                // into this branch.
                if (! _infoCredential.equals(_existingCredential)) {
                    // The message gives the expected shape first and the found shape second, both
                    // through TableInfo.toString, so the mismatch can be read off by comparing the
                    // two.
                    return new ValidationResult(false, "Credential(com.example.ilias.auth.models.Credential).\n"
                            + " Expected:\n" + _infoCredential + "\n"
                            + " Found:\n" + _existingCredential);
                }

                // break leaves the switch and reaches the passing result at the end of the method.
                break;
            }
            // Runs for every schemaId other than 0, 1 and 2, the same set of values for which
            // createAllTables makes Widget.
            default:{
                final HashMap<String, TableInfo.Column> _columnsWidget = new HashMap<String, TableInfo.Column>(6);
                // id is not-null and key position 1, matching PRIMARY KEY(`id`); unlike the id of
                // NotificationProgrammed, it is not AUTOINCREMENT.
                _columnsWidget.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidget.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidget.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidget.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidget.put("transparency", new TableInfo.Column("transparency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidget.put("fontSize", new TableInfo.Column("fontSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWidget = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWidget = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWidget = new TableInfo("Widget", _columnsWidget, _foreignKeysWidget, _indicesWidget);
                final TableInfo _existingWidget = TableInfo.read(db, "Widget");
                if (! _infoWidget.equals(_existingWidget)) {
                    return new ValidationResult(false, "Widget(com.example.ilias.widgets.models.Widget).\n"
                            + " Expected:\n" + _infoWidget + "\n"
                            + " Found:\n" + _existingWidget);
                }
                break;
            }
            // Expects the nine columns created by case 2 of createAllTables; capacity 9 matches
            // that count.
            case 2: {
                final HashMap<String, TableInfo.Column> _columnsNotificationProgrammed = new HashMap<String, TableInfo.Column>(9);
                // id is not-null and key position 1. The AUTOINCREMENT keyword is not part of the
                // column data TableInfo compares, so only the INTEGER type and the key position
                // are checked.
                _columnsNotificationProgrammed.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationProgrammed.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationProgrammed.put("has_shown", new TableInfo.Column("has_shown", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationProgrammed.put("shown_on", new TableInfo.Column("shown_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationProgrammed.put("has_postponed", new TableInfo.Column("has_postponed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationProgrammed.put("can_be_postponed", new TableInfo.Column("can_be_postponed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationProgrammed.put("final_deadline", new TableInfo.Column("final_deadline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationProgrammed.put("scheduled_at", new TableInfo.Column("scheduled_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationProgrammed.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationProgrammed = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificationProgrammed = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationProgrammed = new TableInfo("NotificationProgrammed", _columnsNotificationProgrammed, _foreignKeysNotificationProgrammed, _indicesNotificationProgrammed);
                final TableInfo _existingNotificationProgrammed = TableInfo.read(db, "NotificationProgrammed");
                if (! _infoNotificationProgrammed.equals(_existingNotificationProgrammed)) {
                    return new ValidationResult(false, "NotificationProgrammed(com.example.ilias.notifications.models.NotificationProgrammed).\n"
                            + " Expected:\n" + _infoNotificationProgrammed + "\n"
                            + " Found:\n" + _existingNotificationProgrammed);
                }
                break;
            }
            // Checks seven tables in the order createAllTables creates them. The first mismatch
            // returns at once, so later tables are not checked and the message names only that
            // first table.
            case 1: {
                // General info
                final HashMap<String, TableInfo.Column> _columnsGeneralInfoRoom = new HashMap<String, TableInfo.Column>(6);
                // user_id alone is key position 1 here; the same holds for OptionsAndServicesRoom,
                // PlanInfoRoom and ProfileInfoRoom below.
                _columnsGeneralInfoRoom.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeneralInfoRoom.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeneralInfoRoom.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeneralInfoRoom.put("money", new TableInfo.Column("money", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeneralInfoRoom.put("offer_end", new TableInfo.Column("offer_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeneralInfoRoom.put("last_update", new TableInfo.Column("last_update", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

                final HashSet<TableInfo.ForeignKey> _foreignKeysGeneralInfoRoom = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGeneralInfoRoom = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGeneralInfoRoom = new TableInfo("GeneralInfoRoom", _columnsGeneralInfoRoom, _foreignKeysGeneralInfoRoom, _indicesGeneralInfoRoom);
                final TableInfo _existingGeneralInfoRoom = TableInfo.read(db, "GeneralInfoRoom");
                if (! _infoGeneralInfoRoom.equals(_existingGeneralInfoRoom)) {
                    return new ValidationResult(false, "GeneralInfoRoom(com.example.ilias.models.GeneralInfoRoom).\n"
                            + " Expected:\n" + _infoGeneralInfoRoom + "\n"
                            + " Found:\n" + _existingGeneralInfoRoom);
                }

                // Options and services
                final HashMap<String, TableInfo.Column> _columnsOptionsAndServicesRoom = new HashMap<String, TableInfo.Column>(20);
                // Twenty entries, one for each of the twenty columns in the CREATE statement,
                // which is also the capacity passed to the map above.
                _columnsOptionsAndServicesRoom.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("options_last_numbers", new TableInfo.Column("options_last_numbers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("options_phone_book_publishing", new TableInfo.Column("options_phone_book_publishing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("options_pay_numbers_price", new TableInfo.Column("options_pay_numbers_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("options_pay_numbers_premium", new TableInfo.Column("options_pay_numbers_premium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("options_pay_numbers_bank", new TableInfo.Column("options_pay_numbers_bank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("options_data_ceiling_price", new TableInfo.Column("options_data_ceiling_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("options_data_ceiling_fairuse", new TableInfo.Column("options_data_ceiling_fairuse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("options_data_ceiling_billing", new TableInfo.Column("options_data_ceiling_billing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("options_data_ceiling_roaming", new TableInfo.Column("options_data_ceiling_roaming", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("options_sea_roaming_price", new TableInfo.Column("options_sea_roaming_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("options_sea_roaming_activated", new TableInfo.Column("options_sea_roaming_activated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("options_unlock_marketing", new TableInfo.Column("options_unlock_marketing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("options_visual_voice_mail", new TableInfo.Column("options_visual_voice_mail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("services_block_unknown_numbers", new TableInfo.Column("services_block_unknown_numbers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("services_forward_voicemail_abroad", new TableInfo.Column("services_forward_voicemail_abroad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("services_call_transfer_protection", new TableInfo.Column("services_call_transfer_protection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("services_user_not_available", new TableInfo.Column("services_user_not_available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("services_block_fast_calling", new TableInfo.Column("services_block_fast_calling", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOptionsAndServicesRoom.put("services_calls_sms_mms_filter", new TableInfo.Column("services_calls_sms_mms_filter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

                final HashSet<TableInfo.ForeignKey> _foreignKeysOptionsAndServicesRoom = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOptionsAndServicesRoom = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOptionsAndServicesRoom = new TableInfo("OptionsAndServicesRoom", _columnsOptionsAndServicesRoom, _foreignKeysOptionsAndServicesRoom, _indicesOptionsAndServicesRoom);
                final TableInfo _existingOptionsAndServicesRoom = TableInfo.read(db, "OptionsAndServicesRoom");
                if (! _infoOptionsAndServicesRoom.equals(_existingOptionsAndServicesRoom)) {
                    return new ValidationResult(false, "OptionsAndServicesRoom(com.example.ilias.models.OptionsAndServicesRoom).\n"
                            + " Expected:\n" + _infoOptionsAndServicesRoom + "\n"
                            + " Found:\n" + _existingOptionsAndServicesRoom);
                }

                // Plan info
                final HashMap<String, TableInfo.Column> _columnsPlanInfoRoom = new HashMap<String, TableInfo.Column>(14);
                // Fourteen columns, all TEXT; only user_id is not-null.
                _columnsPlanInfoRoom.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanInfoRoom.put("plan_name", new TableInfo.Column("plan_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanInfoRoom.put("plan_start", new TableInfo.Column("plan_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanInfoRoom.put("plan_url", new TableInfo.Column("plan_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanInfoRoom.put("general_conditions_info", new TableInfo.Column("general_conditions_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanInfoRoom.put("general_conditions_url", new TableInfo.Column("general_conditions_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanInfoRoom.put("prices_info", new TableInfo.Column("prices_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanInfoRoom.put("prices_url", new TableInfo.Column("prices_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanInfoRoom.put("privacy_info", new TableInfo.Column("privacy_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanInfoRoom.put("privacy_url", new TableInfo.Column("privacy_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanInfoRoom.put("services_info", new TableInfo.Column("services_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanInfoRoom.put("services_url", new TableInfo.Column("services_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanInfoRoom.put("contract_summary_info", new TableInfo.Column("contract_summary_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanInfoRoom.put("contract_summary_url", new TableInfo.Column("contract_summary_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

                final HashSet<TableInfo.ForeignKey> _foreignKeysPlanInfoRoom = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlanInfoRoom = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlanInfoRoom = new TableInfo("PlanInfoRoom", _columnsPlanInfoRoom, _foreignKeysPlanInfoRoom, _indicesPlanInfoRoom);
                final TableInfo _existingPlanInfoRoom = TableInfo.read(db, "PlanInfoRoom");
                if (! _infoPlanInfoRoom.equals(_existingPlanInfoRoom)) {
                    return new ValidationResult(false, "PlanInfoRoom(com.example.ilias.models.PlanInfoRoom).\n"
                            + " Expected:\n" + _infoPlanInfoRoom + "\n"
                            + " Found:\n" + _existingPlanInfoRoom);
                }


                // Profile info
                final HashMap<String, TableInfo.Column> _columnsProfileInfoRoom = new HashMap<String, TableInfo.Column>(4);
                // Four columns, all TEXT, with user_id as the sole key column, matching
                // ProfileInfoRoom's CREATE statement.
                _columnsProfileInfoRoom.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileInfoRoom.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileInfoRoom.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProfileInfoRoom.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

                final HashSet<TableInfo.ForeignKey> _foreignKeysProfileInfoRoom = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProfileInfoRoom = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfileInfoRoom = new TableInfo("ProfileInfoRoom", _columnsProfileInfoRoom, _foreignKeysProfileInfoRoom, _indicesProfileInfoRoom);
                final TableInfo _existingProfileInfoRoom = TableInfo.read(db, "ProfileInfoRoom");
                if (! _infoProfileInfoRoom.equals(_existingProfileInfoRoom)) {
                    return new ValidationResult(false, "ProfileInfoRoom(com.example.ilias.models.ProfileInfoRoom).\n"
                            + " Expected:\n" + _infoProfileInfoRoom + "\n"
                            + " Found:\n" + _existingProfileInfoRoom);
                }

                // Thresholds
                final HashMap<String, TableInfo.Column> _columnsThresholdsRoom = new HashMap<String, TableInfo.Column>(16);
                // Composite key: user_id is position 1 and, on the next line, type is position 2,
                // the same order as PRIMARY KEY(`user_id`, `type`). Swapping the two numbers would
                // fail validation against a table created by that statement.
                _columnsThresholdsRoom.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThresholdsRoom.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThresholdsRoom.put("calls_quantity", new TableInfo.Column("calls_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThresholdsRoom.put("calls_money", new TableInfo.Column("calls_money", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThresholdsRoom.put("calls_max", new TableInfo.Column("calls_max", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThresholdsRoom.put("sms_quantity", new TableInfo.Column("sms_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThresholdsRoom.put("sms_money", new TableInfo.Column("sms_money", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThresholdsRoom.put("sms_max", new TableInfo.Column("sms_max", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // data_used and data_max are the only REAL columns in any of the four schemas; the
                // rest of this table is TEXT.
                _columnsThresholdsRoom.put("data_used", new TableInfo.Column("data_used", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThresholdsRoom.put("data_used_unit", new TableInfo.Column("data_used_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThresholdsRoom.put("data_max", new TableInfo.Column("data_max", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThresholdsRoom.put("data_max_unit", new TableInfo.Column("data_max_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThresholdsRoom.put("data_money", new TableInfo.Column("data_money", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThresholdsRoom.put("mms_quantity", new TableInfo.Column("mms_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThresholdsRoom.put("mms_money", new TableInfo.Column("mms_money", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThresholdsRoom.put("mms_max", new TableInfo.Column("mms_max", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

                final HashSet<TableInfo.ForeignKey> _foreignKeysThresholdsRoom = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesThresholdsRoom = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoThresholdsRoom = new TableInfo("ThresholdsRoom", _columnsThresholdsRoom, _foreignKeysThresholdsRoom, _indicesThresholdsRoom);
                final TableInfo _existingThresholdsRoom = TableInfo.read(db, "ThresholdsRoom");
                if (! _infoThresholdsRoom.equals(_existingThresholdsRoom)) {
                    return new ValidationResult(false, "ThresholdsRoom(com.example.ilias.models.ThresholdsRoom).\n"
                            + " Expected:\n" + _infoThresholdsRoom + "\n"
                            + " Found:\n" + _existingThresholdsRoom);
                }

                // Usage items
                final HashMap<String, TableInfo.Column> _columnsUsageItemRoom = new HashMap<String, TableInfo.Column>(9);
                // id and user_id are key positions 1 and 2, so a row is identified by both values
                // together, and id alone need not be unique.
                _columnsUsageItemRoom.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsageItemRoom.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsageItemRoom.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsageItemRoom.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsageItemRoom.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsageItemRoom.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsageItemRoom.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsageItemRoom.put("cost", new TableInfo.Column("cost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsageItemRoom.put("usage_type", new TableInfo.Column("usage_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

                final HashSet<TableInfo.ForeignKey> _foreignKeysUsageItemRoom = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUsageItemRoom = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUsageItemRoom = new TableInfo("UsageItemRoom", _columnsUsageItemRoom, _foreignKeysUsageItemRoom, _indicesUsageItemRoom);
                final TableInfo _existingUsageItemRoom = TableInfo.read(db, "UsageItemRoom");
                if (! _infoUsageItemRoom.equals(_existingUsageItemRoom)) {
                    return new ValidationResult(false, "UsageItemRoom(com.example.ilias.models.UsageItemRoom).\n"
                            + " Expected:\n" + _infoUsageItemRoom + "\n"
                            + " Found:\n" + _existingUsageItemRoom);
                }

                // Voicemail
                final HashMap<String, TableInfo.Column> _columnsVoiceMailMessageRoom = new HashMap<String, TableInfo.Column>(6);
                // msg_id then user_id as key positions 1 and 2, matching PRIMARY KEY(`msg_id`,
                // `user_id`); both are not-null.
                _columnsVoiceMailMessageRoom.put("msg_id", new TableInfo.Column("msg_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceMailMessageRoom.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceMailMessageRoom.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceMailMessageRoom.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceMailMessageRoom.put("length", new TableInfo.Column("length", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVoiceMailMessageRoom.put("is_new", new TableInfo.Column("is_new", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

                final HashSet<TableInfo.ForeignKey> _foreignKeysVoiceMailMessageRoom = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVoiceMailMessageRoom = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVoiceMailMessageRoom = new TableInfo("VoiceMailMessageRoom", _columnsVoiceMailMessageRoom, _foreignKeysVoiceMailMessageRoom, _indicesVoiceMailMessageRoom);
                final TableInfo _existingVoiceMailMessageRoom = TableInfo.read(db, "VoiceMailMessageRoom");
                if (! _infoVoiceMailMessageRoom.equals(_existingVoiceMailMessageRoom)) {
                    return new ValidationResult(false, "VoiceMailMessageRoom(com.example.ilias.models.VoiceMailMessageRoom).\n"
                            + " Expected:\n" + _infoVoiceMailMessageRoom + "\n"
                            + " Found:\n" + _existingVoiceMailMessageRoom);
                }

                // Reached only after all seven tables of schema 1 have matched.
                break;
            }
        }
        // Reached through the break of whichever branch ran, once all of its tables matched; a
        // passing result carries no message.
        return new ValidationResult(true, null);
    }
}
