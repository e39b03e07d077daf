/*
 * Contract for an open database: transactions, statement compilation, raw execution, cursor
 * queries and state such as path and read-only flag.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable {
    void beginTransaction();

    void endTransaction();

    List getAttachedDatabases();

    boolean inTransaction();

    boolean isOpen();

    void setTransactionSuccessful();

    SqlStatement compileStatement(String str);

    void execSql(String str);

    void flush();

    Cursor query(Query query);

    /**
     * The CancellationSignal lets a caller abort the query while it is still running.
     */
    Cursor queryWithSignal(Query query, CancellationSignal cancellationSignal);

    Cursor rawQuery(String str);

    boolean isReadOnly();

    String getPath();
}
