package app.cache;

import com.fentario.ilias.models.CacheDatabase;

import i.d_2;

public final class GeneralInfoDeleteAdapter extends d_2 {
		public final Object value;
		
		@Override
		public final String n() {
			// Matching uses LIKE, so % or _ in the bound value act as wildcards.
			return "DELETE FROM generalinforoom WHERE user_id LIKE ?";
		}

		public GeneralInfoDeleteAdapter(Object credentials, CacheDatabase database, int unused) {
			super(database);
			value = credentials;
		}
}
