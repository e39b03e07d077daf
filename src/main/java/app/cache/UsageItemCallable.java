/*
 * Loads usage item rows for the LiveData queries of UsageRepository. call runs the bound
 * RoomSQLiteQuery against the repository's database and maps each cursor row into a UsageItemRoom,
 * keeping cursor order. The query object is owned by this callable and returned to Room's pool
 * only in finalize, so the same statement can be re-run each time the LiveData re-queries. kind is
 * 0 for the SMS/MMS query and 1 for the other types, and both branches perform the same mapping,
 * so the result shape is identical.
 */
package app.cache;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import util.Utils;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UsageItemCallable implements Callable {

    /**
     * Takes ownership of statement; its bound arguments stay fixed for every call.
     */
    public UsageItemCallable(UsageRepository repository, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.query = statement;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.queryItems();
            default:
                return this.queryItems();
        }
    }

    /**
     * Release waits for garbage collection because call may run many times on one statement.
     * Releasing it earlier would return it to the pool, where a later acquire could rebind it
     * while this callable still uses it.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }

    /**
     * Runs synchronously on the calling thread, which for Room LiveData is a background executor.
     * The repository's database is cast to RoomDatabase on each call.
     */
    public final ArrayList queryItems() {
        switch (this.kind) {
            case 0: {
                // maybeCopy is false, so rows are read straight from the database cursor, and no
                // cancellation signal is passed.
                final Cursor _cursor = DBUtil.query((RoomDatabase) this.repository.database, this.query, false, null);
                try {
                    // Column positions are resolved once by name before the loop. A column missing
                    // from the result, e.g. usage_type, makes getColumnIndexOrThrow throw before
                    // any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                    final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
                    // Sized from getCount, so an empty result gives an empty list rather than
                    // null.
                    final ArrayList<UsageItemRoom> _result = new ArrayList<UsageItemRoom>(_cursor.getCount());
                    // moveToNext starts before the first row, so each row is visited once, in the
                    // date-descending order of the query.
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        // Every column is checked with isNull first and mapped to a Java null, so
                        // any field of the resulting item, including id and user_id, may be null.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpCountry;
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpNumber;
                        if (_cursor.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                        }
                        // date is the only non-text column. It is read as a long and boxed, so the
                        // isNull check can keep a missing date as null.
                        final Long _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        }
                        final String _tmpQuantity;
                        if (_cursor.isNull(_cursorIndexOfQuantity)) {
                            _tmpQuantity = null;
                        } else {
                            _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
                        }
                        final String _tmpCost;
                        if (_cursor.isNull(_cursorIndexOfCost)) {
                            _tmpCost = null;
                        } else {
                            _tmpCost = _cursor.getString(_cursorIndexOfCost);
                        }
                        final String _tmpUsageType;
                        if (_cursor.isNull(_cursorIndexOfUsageType)) {
                            _tmpUsageType = null;
                        } else {
                            _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
                        }
                        // Constructor arguments follow the column order id, user_id, country,
                        // type, number, date, quantity, cost, usage_type.
                        final UsageItemRoom _item = new UsageItemRoom(_tmpId, _tmpUserId, _tmpCountry, _tmpType, _tmpNumber, _tmpDate, _tmpQuantity, _tmpCost, _tmpUsageType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or row read
                    // throws. The query object is not released here, only in finalize.
                    _cursor.close();
                }
            }
            default: {
                // Same mapping as kind 0; this branch serves the query that excludes SMS and MMS
                // rows.
                final Cursor _cursor = DBUtil.query((RoomDatabase) this.repository.database, this.query, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                    final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usage_type");
                    // An empty result again gives an empty list. The only cap on its size is the
                    // LIMIT bound into the query.
                    final ArrayList<UsageItemRoom> _result = new ArrayList<UsageItemRoom>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpCountry;
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpNumber;
                        if (_cursor.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                        }
                        // As above, a NULL date stays null instead of becoming a number.
                        final Long _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        }
                        final String _tmpQuantity;
                        if (_cursor.isNull(_cursorIndexOfQuantity)) {
                            _tmpQuantity = null;
                        } else {
                            _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
                        }
                        final String _tmpCost;
                        if (_cursor.isNull(_cursorIndexOfCost)) {
                            _tmpCost = null;
                        } else {
                            _tmpCost = _cursor.getString(_cursorIndexOfCost);
                        }
                        final String _tmpUsageType;
                        if (_cursor.isNull(_cursorIndexOfUsageType)) {
                            _tmpUsageType = null;
                        } else {
                            _tmpUsageType = _cursor.getString(_cursorIndexOfUsageType);
                        }
                        // One item per row, appended in cursor order.
                        final UsageItemRoom _item = new UsageItemRoom(_tmpId, _tmpUserId, _tmpCountry, _tmpType, _tmpNumber, _tmpDate, _tmpQuantity, _tmpCost, _tmpUsageType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor closes after the list is built; the returned list does not depend
                    // on it.
                    _cursor.close();
                }
            }
        }
    }

    /**
     * Bound query owned by this callable. kind selects a branch, and repository supplies the
     * database on each call.
     */
    public final RoomSQLiteQuery query;
    public final int kind;
    public final UsageRepository repository;
}
