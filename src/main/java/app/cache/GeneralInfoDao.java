/*
 * Groups several independent roles that share four untyped public fields. The constructor used
 * decides which role an instance can play, and the methods of any other role fail on their casts.
 * The action-mode role forwards appcompat action-mode callbacks to a framework
 * ActionMode.Callback, wrapping each mode and menu once. The scope role holds variables in nested
 * scopes that chain to a parent and evaluates values through a callback. The remaining roles
 * collect Tink keys and primitives grouped by output prefix, read and write the generalinforoom
 * table through Room, and keep a linked snapshot of a throwable and its causes.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.fentario.ilias.models.CacheDatabase;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import com.google.android.gms.internal.measurement.n_2;

import app.background.SubscriptionManager;
import app.database.dao.MultiEntityInsertionAdapter;

import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.ArrayMap;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.crypto.tink.CryptoFormat;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.monitoring.MonitoringAnnotations;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

// Serves several unrelated roles; each constructor decides what the four fields hold.
public final class GeneralInfoDao implements androidx.appcompat.view.ActionMode.Callback {
    /**
     * Depends on the role: the subscription manager, wrapper list, local bindings, primary key
     * entry, query adapter or trimmed stack trace.
     */
    public Object store;
    /**
     * Set by every constructor: a set, the wrapped callback, the Room database, a throwable
     * message, the parent scope or a class.
     */
    public final Object database;
    /**
     * Depends on the role: the registered listener, the menu-to-wrapper map, the delete adapter,
     * the cause snapshot, the names that declare and assign skip, or the monitoring annotations.
     */
    public Object cache;
    /**
     * Depends on the role: the callback, an Android Context, the insertion adapter, the
     * throwable's class name, the evaluator, or the map of key entries.
     */
    public Object context;

    /**
     * Listener role. The listener is registered with the subscription manager as soon as it is
     * built, so it can be called before this constructor returns; the set is assigned first.
     */
    public GeneralInfoDao(SubscriptionManager subscriptionManagerProvider, v3.n_2 callback) {
        this.context = callback;
        this.store = subscriptionManagerProvider;
        this.database = new HashSet();

        v6.b_2 listener = new v6.b_2(this, 0);
        this.cache = listener;
        // The listener stored in cache is the same object that is registered here.
        subscriptionManagerProvider.A(listener);
    }

    /**
     * Each callback converts the appcompat objects before forwarding them. The mode goes through
     * getActionMode and the menu through getMenuWrapper, so repeated callbacks for one mode or
     * menu reuse a single wrapper. The menu item gets a new MenuItemWrapperICS on every click, and
     * the cast requires it to implement SupportMenuItem.
     */
    @Override
    public final boolean onActionItemClicked(androidx.appcompat.view.ActionMode actionMode, MenuItem menuItem) {
        return ((ActionMode.Callback) this.database).onActionItemClicked(getActionMode(actionMode), new MenuItemWrapperICS((Context) this.context, (SupportMenuItem) menuItem));
    }

    @Override
    public final boolean onPrepareActionMode(androidx.appcompat.view.ActionMode actionMode, Menu menu) {
        return ((ActionMode.Callback) this.database).onPrepareActionMode(getActionMode(actionMode), getMenuWrapper(menu));
    }

    /**
     * No method here removes the mode's wrapper from store, so it stays in the list after the mode
     * ends.
     */
    @Override
    public final void onDestroyActionMode(androidx.appcompat.view.ActionMode actionMode) {
        ((ActionMode.Callback) this.database).onDestroyActionMode(getActionMode(actionMode));
    }

    @Override
    public final boolean onCreateActionMode(androidx.appcompat.view.ActionMode actionMode, Menu menu) {
        return ((ActionMode.Callback) this.database).onCreateActionMode(getActionMode(actionMode), getMenuWrapper(menu));
    }

    /**
     * Starts with four empty collections: two ArrayMaps, a SparseArray keyed by int and a
     * LongSparseArray keyed by long.
     */
    public GeneralInfoDao() {
        this.database = new ArrayMap();
        this.context = new SparseArray<>();
        this.store = new LongSparseArray();
        this.cache = new ArrayMap();
    }

    /**
     * Both caches start empty and fill lazily. store gets one wrapper per distinct action mode and
     * cache gets one wrapper per distinct menu.
     */
    public GeneralInfoDao(Context context, ActionMode.Callback wrapped) {
        this.context = context;
        this.database = wrapped;
        this.store = new ArrayList<>();
        this.cache = new SimpleArrayMap();
    }

    /**
     * insert reads context and deleteByUserId reads cache. store is not read by the table methods
     * in this class.
     */
    public GeneralInfoDao(CacheDatabase cacheDatabase) {
        this.database = cacheDatabase;
        this.context = new MultiEntityInsertionAdapter(this, cacheDatabase, 1);
        this.store = new CacheQueryAdapter(this, cacheDatabase, 0);
        this.cache = new GeneralInfoDeleteAdapter(this, cacheDatabase, 0);
    }

    /**
     * The message may be null. The recursion gives one snapshot per throwable down the cause
     * chain, ending with cache null at the first throwable that has no cause.
     */
    public GeneralInfoDao(Throwable throwable, i7.a_2 trimmingStrategy) {
        this.database = throwable.getLocalizedMessage();
        this.context = throwable.getClass().getName();
        this.store = trimmingStrategy.a(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.cache = (cause != null) ? new GeneralInfoDao(cause, trimmingStrategy) : null;
    }

    /**
     * A linear search that matches an entry whose field b is the very same object as the given
     * mode. Null entries are skipped. On a miss a new wrapper is appended, so the next lookup for
     * that mode returns it.
     */
    public final h.g_2 getActionMode(androidx.appcompat.view.ActionMode actionMode) {
        for (int size = ((ArrayList) this.store).size(), i = 0; i < size; ++i) {
            h.g_2 wrapper = (h.g_2) ((ArrayList) this.store).get(i);
            if (wrapper != null && wrapper.b == actionMode) {
                return wrapper;
            }
        }
        h.g_2 wrapper = new h.g_2((Context) this.context, actionMode);
        ((ArrayList) this.store).add(wrapper);
        return wrapper;
    }

    public final Menu getMenuWrapper(Menu menu) {
        // SimpleArrayMap compares keys with equals and hashCode. A wrapper is built on the first
        // lookup and reused afterwards, and the cast requires the menu to implement SupportMenu.
        Menu wrapper = (Menu) ((SimpleArrayMap) this.cache).getOrDefault(menu, null);
        if (wrapper == null) {
            wrapper = new MenuWrapperICS((Context) this.context, (SupportMenu) menu);
            ((SimpleArrayMap) this.cache).put(menu, wrapper);
        }
        return wrapper;
    }

    /**
     * The child gets this scope as parent and shares this scope's evaluator. Lookups fall back to
     * this scope, while declarations made in the child stay in the child.
     */
    public final GeneralInfoDao newChild() {
        return new GeneralInfoDao(this, (v3.n_2) this.context);
    }

    /**
     * Passes this scope and the value to the evaluator's l and returns whatever it returns.
     */
    public final n_2 evaluate(n_2 value) {
        return ((v3.n_2) this.context).l(this, value);
    }

    /**
     * Runs the block's entries in the order w() yields and keeps only the latest result. It stops
     * at the first result that is an f_2. For indices 0, 1, 2 where entry 1 yields an f_2, that
     * result is returned and entry 2 never runs. An empty block returns n_2.a.
     */
    public final n_2 evaluateBlock(com.google.android.gms.internal.measurement.d_2 block) {
        n_2 result = n_2.a;
        for (Iterator<Integer> iterator = block.w(); iterator.hasNext(); ) {
            int index = (int) iterator.next();
            result = ((v3.n_2) this.context).l(this, block.u(index));
            if (result instanceof com.google.android.gms.internal.measurement.f_2) {
                break;
            }
        }
        return result;
    }

    /**
     * The nearest scope whose own store has the name wins, so a child's binding shadows its
     * parent's. Reaching the root without a match throws IllegalArgumentException, for example "x
     * is not defined".
     */
    public final n_2 resolveVariable(String string) {
        if (((Map<String, n_2>) this.store).containsKey(string)) {
            return (n_2) ((Map<String, n_2>) this.store).get(string);
        }
        GeneralInfoDao generalInfoDao = (GeneralInfoDao) this.database;
        if (generalInfoDao == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", string));
        }
        return generalInfoDao.resolveVariable(string);
    }

    /**
     * Binds only in this scope. If the name is in cache, the call does nothing. A null value
     * removes the local binding, so store never holds null.
     */
    public final void declareVariable(String string, n_2 value) {
        if (((Map<String, n_2>) this.cache).containsKey(string)) {
            return;
        }
        if (value == null) {
            ((Map<String, n_2>) this.store).remove(string);
            return;
        }
        ((Map) this.store).put(string, value);
    }

    /**
     * When the name is not local but some ancestor has it, the call goes to the parent. This
     * updates the outer binding instead of creating a shadowing copy. Example: the parent holds x
     * and the child does not, so child.assignVariable("x", v) changes the parent's x, and the
     * parent's own cache check applies. Otherwise it behaves like declareVariable on this scope.
     */
    public final void assignVariable(String string, n_2 value) {
        if (!((Map<String, n_2>) this.store).containsKey(string)) {
            GeneralInfoDao generalInfoDao;
            if ((generalInfoDao = (GeneralInfoDao) this.database) != null && generalInfoDao.hasVariable(string)) {
                ((GeneralInfoDao) this.database).assignVariable(string, value);
                return;
            }
        }
        if (((Map<String, n_2>) this.cache).containsKey(string)) {
            return;
        }
        if (value == null) {
            ((Map<String, n_2>) this.store).remove(string);
            return;
        }
        ((Map) this.store).put(string, value);
    }

    /**
     * True when this scope or any ancestor up to the root has a local binding.
     */
    public final boolean hasVariable(String string) {
        if (((Map<String, n_2>) this.store).containsKey(string)) {
            return true;
        }
        GeneralInfoDao generalInfoDao = (GeneralInfoDao) this.database;
        if (generalInfoDao != null) {
            return generalInfoDao.hasVariable(string);
        }
        return false;
    }

    /**
     * A root scope passes a null parent. Both maps start empty.
     */
    public GeneralInfoDao(GeneralInfoDao generalInfoDao, v3.n_2 callback) {
        this.store = new HashMap<>();
        this.cache = new HashMap<>();
        this.database = generalInfoDao;
        this.context = callback;
    }

    public final void addPrimitive(j6.f_2 fullPrimitive, Object primitive, Keyset.Key keyData, boolean isPrimary) throws GeneralSecurityException {
        // A null context map means the builder no longer accepts keys, and the call fails before
        // any other check.
        if ((ConcurrentMap<b6.n_2, List<b6.m_2>>) this.context == null) {
            throw new IllegalStateException("addPrimitive cannot be called after build");
        }
        if (fullPrimitive == null && primitive == null) {
            throw new GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set");
        }
        if (keyData.getStatus() != KeyStatusType.ENABLED) {
            throw new GeneralSecurityException("only ENABLED key is allowed");
        }
        ConcurrentMap<b6.n_2, List<b6.m_2>> map = (ConcurrentMap<b6.n_2, List<b6.m_2>>) this.context;
        Integer valueOf = keyData.getKeyId();
        // RAW keys are parsed with no id requirement, so a null id is handed to the serialization.
        if (keyData.getOutputPrefixType() == OutputPrefixType.RAW) {
            valueOf = null;
        }
        Key hashedCryptographicKeyParams = MutableSerializationRegistry.globalInstance().parseKeyWithLegacyFallback(ProtoKeySerialization.create(keyData.getKeyData().getTypeUrl(), keyData.getKeyData().getValue(), keyData.getKeyData().getKeyMaterialType(), keyData.getOutputPrefixType(), valueOf), InsecureSecretKeyAccess.get());

        // Prefix bytes chosen by the key's output prefix type
        byte[] bytes;
        // The switch uses ordinal, so it depends on the enum's declaration order. Ordinal 1 writes
        // a leading 1, ordinals 2 and 4 write a leading 0, and each is followed by the key id as
        // four big-endian bytes. Ordinal 3 takes the RAW prefix and any other ordinal throws.
        // Example: id 258 with a leading 0 gives 00 00 00 01 02.
        switch (keyData.getOutputPrefixType().ordinal()) {
            case 2: {
                bytes = ByteBuffer.allocate(5).put((byte) 0).putInt(keyData.getKeyId()).array();
                break;
            }
            case 3: {
                bytes = CryptoFormat.RAW_PREFIX;
                break;
            }
            case 4: {
                bytes = ByteBuffer.allocate(5).put((byte) 0).putInt(keyData.getKeyId()).array();
                break;
            }
            case 1: {
                bytes = ByteBuffer.allocate(5).put((byte) 1).putInt(keyData.getKeyId()).array();
                break;
            }
            default: {
                throw new GeneralSecurityException("unknown output prefix type");
            }
        }
        b6.m_2 entry = new b6.m_2(fullPrimitive, primitive, bytes, keyData.getStatus(), keyData.getOutputPrefixType(), keyData.getKeyId(), keyData.getKeyData().getTypeUrl(), hashedCryptographicKeyParams);
        ArrayList<b6.m_2> fullPrimitiveList = new ArrayList<>();
        fullPrimitiveList.add(entry);

        // Entries are grouped under a map key built from entry.a().
        byte[] entryId = entry.a();
        b6.n_2 entryIdWrapper = new b6.n_2(entryId);
        // The first put stores a one-element list. If a list already existed, it is rebuilt as the
        // old entries followed by the new one, so order of arrival is kept. Lists are replaced,
        // never mutated.
        List<b6.m_2> existingList = map.put(entryIdWrapper, Collections.unmodifiableList(fullPrimitiveList));
        if (existingList != null) {
            ArrayList<b6.m_2> updatedList = new ArrayList<>();
            updatedList.addAll(existingList);
            updatedList.add(entry);
            map.put(entryIdWrapper, Collections.unmodifiableList(updatedList));
        }
        // The entry is already in the map before this check. A second primary therefore throws
        // after its entry has been filed.
        if (isPrimary) {
            if ((b6.m_2) this.store != null) {
                throw new IllegalStateException("you cannot set two primary primitives");
            }
            this.store = entry;
        }
    }

    /**
     * The primary entry in store starts null. context holds the grouped entries, and cache starts
     * as empty monitoring annotations.
     */
    public GeneralInfoDao(Class klass) {
        this.context = new ConcurrentHashMap<b6.n_2, List<b6.m_2>>();
        this.database = klass;
        this.cache = MonitoringAnnotations.EMPTY;
    }

    /**
     * LIKE makes the match ignore ASCII case and treats % and _ in userId as wildcards. A null
     * userId binds NULL, which LIKE never matches, so the result is null. The method returns the
     * first row only, or null when there is none. The cursor and query are released in finally
     * even when a column lookup throws.
     */
    public final GeneralInfoRoom getGeneralInfo(String userId) {
        String sql = "SELECT * FROM generalinforoom WHERE user_id LIKE ? LIMIT 1";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }

        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        GeneralInfoRoom generalInfoRoom = null;

        try {
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
            int moneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "money");
            int offerEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_end");
            int lastUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update");

            if (cursor.moveToFirst()) {
                // A NULL user_id becomes null here, and the GeneralInfoRoom constructor rejects
                // it.
                String userIdValue = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String phoneNumberValue = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                String fullNameValue = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
                String moneyValue = cursor.isNull(moneyIndex) ? null : cursor.getString(moneyIndex);
                Long offerEndValue = cursor.isNull(offerEndIndex) ? null : Long.valueOf(cursor.getLong(offerEndIndex));
                Long lastUpdateValue = cursor.isNull(lastUpdateIndex) ? null : Long.valueOf(cursor.getLong(lastUpdateIndex));

                generalInfoRoom = new GeneralInfoRoom(userIdValue, phoneNumberValue, fullNameValue, moneyValue, offerEndValue, lastUpdateValue);
            }
        } finally {
            cursor.close();
            query.release();
        }

        return generalInfoRoom;
    }

    /**
     * The query does not run here. The LiveData runs QueryTask when it is observed and runs it
     * again whenever the invalidation tracker reports a change to generalinforoom. The query is
     * handed over and not released by this method.
     */
    public final LiveData observeGeneralInfo(String userId) {
        String sql = "SELECT * FROM generalinforoom WHERE user_id LIKE ? LIMIT 1";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }

        String[] string = new String[1];
        string[0] = "generalinforoom";
        return ((RoomDatabase) this.database).getInvalidationTracker().createLiveData(string, new QueryTask(this, 0, query));
    }

    /** Every cached row, one per account. */
    public final List<GeneralInfoRoom> allGeneralInfoSync() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM generalinforoom", 0);
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
            int moneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "money");
            int offerEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_end");
            int lastUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update");
            // Capacity is preset to the row count. An empty table gives an empty list, not null.
            List<GeneralInfoRoom> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // user_id is passed without a null check, and the constructor rejects null.
                rows.add(new GeneralInfoRoom(cursor.getString(userIdIndex),
                        cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex),
                        cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex),
                        cursor.isNull(moneyIndex) ? null : cursor.getString(moneyIndex),
                        cursor.isNull(offerEndIndex) ? null : Long.valueOf(cursor.getLong(offerEndIndex)),
                        cursor.isNull(lastUpdateIndex) ? null : Long.valueOf(cursor.getLong(lastUpdateIndex))));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Inserts the row, replacing the one of the same user. */
    public final void insert(GeneralInfoRoom generalInfoRoom) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The adapter's write commits only when setTransactionSuccessful is reached. An exception
        // skips that call, and endTransaction then rolls the write back.
        roomDatabase.beginTransaction();
        try {
            ((MultiEntityInsertionAdapter) this.context).insert(generalInfoRoom);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public final void deleteByUserId(String userId) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        GeneralInfoDeleteAdapter deleteStatement = (GeneralInfoDeleteAdapter) this.cache;
        // The statement is bound before the transaction starts and released only after
        // endTransaction. A null userId binds NULL.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            deleteStatement.release(statement);
        }
    }
}
