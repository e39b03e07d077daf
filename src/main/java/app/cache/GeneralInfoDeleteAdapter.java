/*
 * Gives Room a reusable per-user DELETE statement, with kind choosing the table.
 * SharedSQLiteStatement calls createQuery when it compiles the statement, and the single
 * placeholder takes a user id. Because the match uses LIKE, any % or _ in that value acts as a
 * wildcard.
 */
package app.cache;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class GeneralInfoDeleteAdapter extends SharedSQLiteStatement {
		public final Object value;
		// Which table the per-user delete runs on, numbered as the QueryTask kinds (0: general info).
		public final int kind;
		
		@Override
		public final String createQuery() {
			switch (kind) {
				case 1:
					return "DELETE FROM optionsandservicesroom WHERE user_id LIKE ?";
				case 2:
					return "DELETE FROM planinforoom WHERE user_id LIKE ?";
				case 3:
					return "DELETE FROM profileinforoom WHERE user_id LIKE ?";
				case 4:
					return "DELETE FROM thresholdsroom WHERE user_id LIKE ?";
				case 5:
					return "DELETE FROM voicemailmessageroom WHERE user_id LIKE ?";
			}
			// Kind 0 and any kind outside 1 to 5 delete from generalinforoom.
			return "DELETE FROM generalinforoom WHERE user_id LIKE ?";
		}

		public GeneralInfoDeleteAdapter(Object credentials, RoomDatabase database, int kind) {
			super(database);
			value = credentials;
			this.kind = kind;
		}
}
