/*
 * Holds the settings for opening a database: a required context, a name that may be null, and the
 * open-helper callback.
 */
package app.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;

public final class DatabaseConfig {
    public final Context context;
    public final Callback factory;
    /**
     * Both flags are fixed to false for every instance and cannot be changed through the
     * constructor.
     */
    public final boolean multiInstanceInvalidation = false;
    public final String name;
    public final boolean allowDataLoss = false;

    public DatabaseConfig(Context context, String str, Callback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.name = str;
        this.factory = callback;
    }
}
