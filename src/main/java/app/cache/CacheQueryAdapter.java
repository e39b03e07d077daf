package app.cache;

import app.widget3.Widget;
import i1.d_2;
import i1.w_2;
import app.database.h_2;

/* ------------------------------------------------------------------------
 * Delete / update statements for the cache entities, chosen by kind
 * ------------------------------------------------------------------------ */
public final class CacheQueryAdapter extends d_2 {
	public final int kind;
	public final Object value;
	
    /**
     * kind selects both the SQL from n() and the binding in F: 1 updates OptionsAndServicesRoom, 0
     * deletes from GeneralInfoRoom, and any other value deletes from Widget.
     */
    public CacheQueryAdapter(Object data, w_2 database, int kind) {
		super(database, 0);
		this.kind = kind;
		this.value = data;
    }
    
    @Override
    public final void F(h_2 stmt, Object entity) {
		// The entity must match kind, or the cast below throws ClassCastException.
		switch (kind) {
			case 1:
				// Indices 1 to 20 follow the SET columns of the UPDATE in order, so adding or
				// reordering a column means changing both places.
				LineSettings i=(LineSettings)entity;
						
				if (i.userId == null) {
					stmt.s(1);
				} else {
					stmt.t(i.userId, 1);
				}
				
				Integer val = null;
				Boolean val_b=i.optionsLastNumbers;
				// Each nullable Boolean is stored as an integer, true as 1 and false as 0, while
				// null takes its own branch instead of being read as false.
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(2);
				} else {
					stmt.i(2, (long)(int)val);
				}
				
				val_b=i.optionsPhoneBookPublishing;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(3);
				} else {
					stmt.i(3, (long)(int)val);
				}
				
				if (i.optionsPayNumbersPrice == null) {
					stmt.s(4);
				} else {
					stmt.t(i.optionsPayNumbersPrice, 4);
				}
				
				val_b=i.optionsPayNumbersPremium;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(5);
				} else {
					stmt.i(5, (long)(int)val);
				}
						
				val_b=i.optionsPayNumbersBank;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(6);
				} else {
					stmt.i(6, (long)(int)val);
				}
				
				if (i.optionsDataCeilingPrice == null) {
					stmt.s(7);
				} else {
					stmt.t(i.optionsDataCeilingPrice, 7);
				}
						
				val_b=i.optionsDataCeilingFairuse;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(8);
				} else {
					stmt.i(8, (long)(int)val);
				}
						
				val_b=i.optionsDataCeilingBilling;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(9);
				} else {
					stmt.i(9, (long)(int)val);
				}
						
				val_b=i.optionsDataCeilingRoaming;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(10);
				} else {
					stmt.i(10, (long)(int)val);
				}
						
				if (i.optionsSeaRoamingPrice == null) {
					stmt.s(11);
				} else {
					stmt.t(i.optionsSeaRoamingPrice, 11);
				}
						
				val_b=i.optionsSeaRoamingActivated;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(12);
				} else {
					stmt.i(12, (long)(int)val);
				}
			
				val_b=i.optionsUnlockMarketing;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(13);
				} else {
					stmt.i(13, (long)(int)val);
				}
			
				val_b=i.optionsVisualVoiceMail;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(14);
				} else {
					stmt.i(14, (long)(int)val);
				}
			
				val_b=i.servicesBlockUnknownNumbers;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(15);
				} else {
					stmt.i(15, (long)(int)val);
				}
			
				val_b=i.servicesForwardVoicemailAbroad;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(16);
				} else {
					stmt.i(16, (long)(int)val);
				}
			
				val_b=i.servicesCallTransferProtection;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(17);
				} else {
					stmt.i(17, (long)(int)val);
				}
			
				val_b=i.servicesUserNotAvailable;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(18);
				} else {
					stmt.i(18, (long)(int)val);
				}
			
				val_b=i.servicesBlockFastCalling;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(19);
				} else {
					stmt.i(19, (long)(int)val);
				}
			
				val_b=i.servicesCallsSmsMmsFilter;
				if (val_b == null) {
					val = null;
				} else {
					val = (val_b ? 1 : 0);
				}
				if (val == null) {
					stmt.s(20);
				} else {
					stmt.i(20, (long)(int)val);
				}
						
				// user_id is bound a second time at 21 for the WHERE clause, and the same value in
				// SET leaves the key unchanged.
				if (i.userId == null) {
					stmt.s(21);
				} else {
					stmt.t(i.userId, 21);
				}
				break;
			
			case 0:
				// Only user_id is bound, because this DELETE has a single placeholder.
				GeneralInfoRoom j=(GeneralInfoRoom)entity;
			
				if (j.userId == null) {
					stmt.s(1);
				} else {
					stmt.t(j.userId, 1);
				}
					break;
			
			// Any kind other than 0 and 1 is handled as Widget.
			default:   // Widget
				// Widget rows are matched by id alone.
				stmt.i(1, ((Widget)entity).id);
		}
	}
	
    @Override
    public final String n() {
		switch(kind){
			case 1:
				// OR ABORT makes SQLite abort this statement and undo its changes on a constraint
				// conflict.
				return "UPDATE OR ABORT `OptionsAndServicesRoom` SET `user_id` = ?,`options_last_numbers` = ?,`options_phone_book_publishing` = ?,`options_pay_numbers_price` = ?,`options_pay_numbers_premium` = ?,`options_pay_numbers_bank` = ?,`options_data_ceiling_price` = ?,`options_data_ceiling_fairuse` = ?,`options_data_ceiling_billing` = ?,`options_data_ceiling_roaming` = ?,`options_sea_roaming_price` = ?,`options_sea_roaming_activated` = ?,`options_unlock_marketing` = ?,`options_visual_voice_mail` = ?,`services_block_unknown_numbers` = ?,`services_forward_voicemail_abroad` = ?,`services_call_transfer_protection` = ?,`services_user_not_available` = ?,`services_block_fast_calling` = ?,`services_calls_sms_mms_filter` = ? WHERE `user_id` = ?";
			case 0:
				return "DELETE FROM `GeneralInfoRoom` WHERE `user_id` = ?";
			default:   // Widget
				return "DELETE FROM `Widget` WHERE `id` = ?";
		}
	}
}
