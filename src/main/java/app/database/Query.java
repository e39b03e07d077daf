/*
 * A piece of SQL text plus a step that binds its arguments onto a program.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface Query {
    void bindTo(SupportSQLiteProgram bindTarget);

    String getSql();
}
