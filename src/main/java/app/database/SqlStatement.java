/*
 * A compiled statement that runs either as an update or delete returning an int, or as an insert
 * returning a long.
 */
package app.database;

public interface SqlStatement extends SqlProgram {
    int executeUpdateDelete();

    long executeInsert();
}
