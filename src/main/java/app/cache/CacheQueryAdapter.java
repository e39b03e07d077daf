/*
 * Gives Room one of three SQL statements and fills in its placeholders from an entity, with kind
 * choosing both. EntityDeletionOrUpdateAdapter asks createQuery for the statement and then calls
 * bind for each entity before running it, so the two switches must agree on kind and on
 * placeholder positions. Kind 1 rewrites all twenty columns of a LineSettings row, matched by user
 * id. The other kinds bind a single key for a delete.
 */
package app.cache;

import app.widget3.Widget;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/* ------------------------------------------------------------------------
 * Delete / update statements for the cache entities, chosen by kind
 * ------------------------------------------------------------------------ */
public final class CacheQueryAdapter extends EntityDeletionOrUpdateAdapter<Object> {
	public final int kind;
	public final Object value;
	
    /**
     * kind selects both the SQL from createQuery() and the binding in bind: 1 updates
     * OptionsAndServicesRoom, 0 deletes from GeneralInfoRoom, and any other value deletes from
     * Widget.
     */
    public CacheQueryAdapter(Object data, RoomDatabase database, int kind) {
		super(database);
		this.kind = kind;
		this.value = data;
    }
    
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
		// Placeholder counts follow createQuery: twenty-one for kind 1 and one for every other
		// kind. The entity's runtime type must match the kind, or the cast throws
		// ClassCastException.
		switch (kind) {
			case 1:
				LineSettings i=(LineSettings)entity;
						
				// Slot 1 is the SET value for user_id; the same id is bound again to the WHERE
				// slot at the end.
				if (i.userId == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, i.userId);
				}
				
				// A nullable Boolean is stored as an SQLite integer, so all three states survive:
				// true binds 1, false binds 0, and null binds NULL. For example,
				// optionsLastNumbers = false binds 0 to slot 2.
				Integer val = null;
				Boolean val_b=i.optionsLastNumbers;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(2);
				} else {
					// The Integer here is always 0 or 1 and is never null, because the null case
					// binds NULL above.
					stmt.bindLong(2, (long)(int)val);
				}
				
				val_b=i.optionsPhoneBookPublishing;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindLong(3, (long)(int)val);
				}
				
				// Price fields are strings and are bound as text, with null kept as NULL.
				if (i.optionsPayNumbersPrice == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, i.optionsPayNumbersPrice);
				}
				
				val_b=i.optionsPayNumbersPremium;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindLong(5, (long)(int)val);
				}
						
				val_b=i.optionsPayNumbersBank;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindLong(6, (long)(int)val);
				}
				
				if (i.optionsDataCeilingPrice == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, i.optionsDataCeilingPrice);
				}
						
				val_b=i.optionsDataCeilingFairuse;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindLong(8, (long)(int)val);
				}
						
				val_b=i.optionsDataCeilingBilling;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindLong(9, (long)(int)val);
				}
						
				val_b=i.optionsDataCeilingRoaming;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindLong(10, (long)(int)val);
				}
						
				if (i.optionsSeaRoamingPrice == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindString(11, i.optionsSeaRoamingPrice);
				}
						
				val_b=i.optionsSeaRoamingActivated;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindLong(12, (long)(int)val);
				}
			
				val_b=i.optionsUnlockMarketing;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(13);
				} else {
					stmt.bindLong(13, (long)(int)val);
				}
			
				val_b=i.optionsVisualVoiceMail;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(14);
				} else {
					stmt.bindLong(14, (long)(int)val);
				}
			
				val_b=i.servicesBlockUnknownNumbers;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(15);
				} else {
					stmt.bindLong(15, (long)(int)val);
				}
			
				val_b=i.servicesForwardVoiceMailAbroad;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(16);
				} else {
					stmt.bindLong(16, (long)(int)val);
				}
			
				val_b=i.servicesCallTransferProtection;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(17);
				} else {
					stmt.bindLong(17, (long)(int)val);
				}
			
				val_b=i.servicesUserNotAvailable;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(18);
				} else {
					stmt.bindLong(18, (long)(int)val);
				}
			
				val_b=i.servicesBlockFastCalling;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(19);
				} else {
					stmt.bindLong(19, (long)(int)val);
				}
			
				val_b=i.servicesCallsSmsMmsFilter;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.bindNull(20);
				} else {
					stmt.bindLong(20, (long)(int)val);
				}
						
				// Slot 21 is the WHERE placeholder. Because it takes the same userId as slot 1,
				// the row is found by its current id and its key is written back unchanged. A null
				// userId binds NULL here, and "user_id = NULL" matches no row.
				if (i.userId == null) {
					stmt.bindNull(21);
				} else {
					stmt.bindString(21, i.userId);
				}
				break;
			
			case 0:
				// Only userId is read, since the delete statement has a single placeholder.
				GeneralInfoRoom j=(GeneralInfoRoom)entity;
			
				if (j.userId == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, j.userId);
				}
					break;
			
			default:   // Widget
				// The Widget id is bound as a long to the only placeholder of the delete by id.
				stmt.bindLong(1, ((Widget)entity).id);
		}
	}
	
    @Override
    public final String createQuery() {
		switch(kind){
			case 1:
				// The column order in SET matches bind slots 1 to 20, and slot 21 is the WHERE
				// key. In SQLite, OR ABORT means a constraint conflict stops this statement and
				// undoes the changes it has made so far.
				return "UPDATE OR ABORT `OptionsAndServicesRoom` SET `user_id` = ?,`options_last_numbers` = ?,`options_phone_book_publishing` = ?,`options_pay_numbers_price` = ?,`options_pay_numbers_premium` = ?,`options_pay_numbers_bank` = ?,`options_data_ceiling_price` = ?,`options_data_ceiling_fairuse` = ?,`options_data_ceiling_billing` = ?,`options_data_ceiling_roaming` = ?,`options_sea_roaming_price` = ?,`options_sea_roaming_activated` = ?,`options_unlock_marketing` = ?,`options_visual_voice_mail` = ?,`services_block_unknown_numbers` = ?,`services_forward_voicemail_abroad` = ?,`services_call_transfer_protection` = ?,`services_user_not_available` = ?,`services_block_fast_calling` = ?,`services_calls_sms_mms_filter` = ? WHERE `user_id` = ?";
			case 0:
				return "DELETE FROM `GeneralInfoRoom` WHERE `user_id` = ?";
			// Any kind other than 0 or 1, including negative values, ends up here.
			default:   // Widget
				return "DELETE FROM `Widget` WHERE `id` = ?";
		}
	}
}
