// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory marker as the first commit's
// merged CallBlockHelper implements it (it declares no member there).
package app.database;

public interface OpenHelperFactory {
}
