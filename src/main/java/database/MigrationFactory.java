package database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration of the "notificationsProgrammed" database from startVersion to the next version. The
 * older layout is not known, so the table is made again with the current layout: its rows are
 * derived data that the next registration of the renewal reminders writes again.
 */
public final class MigrationFactory extends Migration {
    public MigrationFactory(int startVersion) {
        super(startVersion, startVersion + 1);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `NotificationProgrammed`");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationProgrammed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `has_shown` INTEGER, `shown_on` INTEGER, `has_postponed` INTEGER, `can_be_postponed` INTEGER, `final_deadline` INTEGER, `scheduled_at` INTEGER, `type` INTEGER)");
    }
}
