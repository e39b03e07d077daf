/*
 * A Query built from fixed SQL text, which must not be null.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteProgram;

public final class StringQuery implements Query {
    public final String sql;

    public StringQuery(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "query");
        this.sql = str;
    }

    /**
     * Binds nothing, so the SQL text runs exactly as given.
     */
    @Override
    public final void bindTo(SupportSQLiteProgram bindTarget) {
    }

    @Override
    public final String getSql() {
        return this.sql;
    }
}
