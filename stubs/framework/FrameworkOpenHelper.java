// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (internal there) as the first commit's
// app.database copy of the open-helper API sees it; nothing opens a database through it.
package framework;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.OpenHelper;
import app.database.SqlDatabase;

public final class FrameworkOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Callback callback;

    public FrameworkOpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public SqlDatabase getWritableDatabase() {
        throw new UnsupportedOperationException("not opened through this stand-in");
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
    }

    @Override
    public void close() {
    }
}
