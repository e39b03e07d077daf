/*
 * Serves several roles, each chosen by a constructor, through four untyped fields. The roles are a
 * Room DAO for usageitemroom, a serial task queue on an executor, an AES-GCM parameters builder, a
 * topological sort over a dependency map, a temperature ranking of Hct colors, and a factory for
 * JobInfoScheduler. Each method casts the fields to the types its role stored, so it must be
 * called on an instance built for that role. The DAO role pairs an insertion adapter with two
 * delete statements and serves LiveData through UsageItemCallable. The color role fills three
 * caches lazily, with getSortedPoints and getPosition built on getPositionMap and getDegreePoints.
 */
package app.cache;

import android.content.Context;

import com.google.crypto.tink.aead.AesGcmParameters;

import callbacks.CallbackDispatcher;

import androidx.collection.SimpleArrayMap;

import com.google.android.material.color.utilities.ColorUtils;

import com.fentario.ilias.models.CacheDatabase;
import androidx.room.RoomDatabase;


import continuations.ContinuationDispatcher;

import app.database.dao.MultiEntityInsertionAdapter;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.material.color.utilities.Hct;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import androidx.core.util.Pools;

import javax.inject.Provider;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import androidx.room.SharedSQLiteStatement;

import app.database.SqlStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.datatransport.runtime.time.Clock;
import util.Utils;


import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class UsageRepository implements Factory {
    public Object database;
    public Object cache;
    public Object lock;
    public Object dao;

    public UsageRepository(final Object database, final Object cache, final Object lock, final Object dao) {
        this.database = database;
        this.cache = cache;
        this.lock = lock;
        this.dao = dao;
    }

    /**
     * DAO role: cache holds the insertion adapter, lock the statement that deletes every row, and
     * dao the per-user delete used by deleteForUser.
     */
    public UsageRepository(final CacheDatabase database) {
        this.database = database;
        this.cache = new MultiEntityInsertionAdapter(this, database, 6);
        this.lock = new UsageItemDeleteQuery(database, 0);
        this.dao = new UsageItemDeleteQuery(database, 1);
    }

    /**
     * Queue role: the chain starts from an already completed task, lock guards the chain, and
     * database holds the executor that runs every step. One runnable is submitted to the executor
     * before any read or write.
     */
    public UsageRepository(final Executor executor) {
        this.cache = Tasks.forResult(null);
        this.lock = new Object();
        this.dao = new ThreadLocal();
        this.database = executor;
        executor.execute(new androidx.activity.g_2(this, 24));
    }

    /**
     * Kind 4 is the AES-GCM builder, with only the variant preset to NO_PREFIX. Any other kind
     * sets up the graph role, where cache maps each node to its list of dependencies.
     */
    public UsageRepository(final int kind) {
        if (kind == 4) {
            this.database = null;
            this.cache = null;
            this.lock = null;
            this.dao = AesGcmParameters.Variant.NO_PREFIX;
        }
        else {
            this.database = new Pools.SimplePool(10);
            this.cache = new SimpleArrayMap();
            this.lock = new ArrayList();
            this.dao = new HashSet();
        }
    }

    /**
     * Color role: the three caches start null and are filled on first use.
     */
    public UsageRepository(final Hct color) {
        this.database = color;
    }

    /**
     * The fields are checked in the order key size, variant, IV size, tag size, so only the first
     * missing one is reported. The three sizes must be Integers.
     */
    public final AesGcmParameters buildParameters() throws GeneralSecurityException {
        if (this.database == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (this.dao == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if (this.cache == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if (this.lock == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        return AesGcmParameters.builder().setKeySizeBytes((Integer)this.database).setIvSizeBytes((Integer)this.cache).setTagSizeBytes((Integer)this.lock).setVariant((AesGcmParameters.Variant)this.dao).build();
    }

    /**
     * Must run off the main thread. The statement returns to the pool only after the transaction
     * ends, and a null userId binds NULL, which LIKE never matches.
     */
    public final void deleteForUser(final String userId) {
        ((RoomDatabase) this.database).assertNotMainThread();
        final SupportSQLiteStatement statement = ((SharedSQLiteStatement)this.dao).acquire();
        if (userId == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, userId);
        }
        ((RoomDatabase) this.database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) this.database).setTransactionSuccessful();
        }
        finally {
            ((RoomDatabase) this.database).endTransaction();
            ((SharedSQLiteStatement)this.dao).release(statement);
        }
    }

    /** Inserts the row, replacing the one with the same (id, userId). */
    public final void insert(final UsageItemRoom usageItemRoom) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        // If the adapter throws, the transaction ends without being marked successful and nothing
        // is written.
        try {
            ((MultiEntityInsertionAdapter) this.cache).insert(usageItemRoom);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    // depth-first topological sort over the dependency graph
    public final void visitNode(final Object key, final ArrayList list, final HashSet set) {
        // list holds finished nodes in output order, and set holds the nodes on the current path;
        // meeting a path node again means a cycle. For a→[b] and b→[c], visiting a appends c, b,
        // a, so each node follows its dependencies.
        if (list.contains(key)) {
            return;
        }
        if (set.contains(key)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        set.add(key);
        final ArrayList list2 = (ArrayList) ((SimpleArrayMap)this.cache).getOrDefault(key, null);
        if (list2 != null) {
            for (int i = 0, size = list2.size(); i < size; ++i) {
                this.visitNode(list2.get(i), list, set);
            }
        }
        // The node leaves the path before being appended, so a node reached again by another route
        // is skipped by the contains check rather than reported as a cycle.
        set.remove(key);
        list.add(key);
    }

    public final LiveData getUsageItemsExcludingSms(final String userId, final String usageType) {
        // user_id and usage_type are LIKE patterns and results come newest first. The table name
        // passed to createLiveData makes the list refresh after any change to usageitemroom.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM usageitemroom WHERE user_id LIKE ? AND type NOT IN ('SMS','MMS') AND usage_type LIKE ? ORDER BY date DESC LIMIT ?", 3);
        statement.bindString(1, userId);
        statement.bindString(2, usageType);
        // Only the 10
        // newest rows are returned.
        statement.bindLong(3, 10);
        return ((RoomDatabase) this.database).getInvalidationTracker().createLiveData(new String[] { "usageitemroom" }, new UsageItemCallable(this, statement, 1));
    }

    public final LiveData getSmsUsageItems(final String userId, final String usageType) {
        // Complement of getUsageItemsExcludingSms: only SMS and MMS rows, with the same patterns,
        // order and limit of 10.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM usageitemroom WHERE user_id LIKE ? AND type IN ('SMS','MMS') AND  usage_type LIKE ?  ORDER BY date DESC LIMIT ?", 3);
        statement.bindString(1, userId);
        statement.bindString(2, usageType);
        statement.bindLong(3, 10);
        return ((RoomDatabase) this.database).getInvalidationTracker().createLiveData(new String[] { "usageitemroom" }, new UsageItemCallable(this, statement, 0));
    }

    // one color per whole hue degree, with the chroma and tone of the input color
    public final List getDegreePoints() {
        // lock caches the list. Hues 0 to 360 inclusive in steps of 1 yield 361 colors, so hue 0
        // and hue 360 both appear.
        if (this.lock != null) {
            return (List)this.lock;
        }
        final ArrayList list = new ArrayList();
        for (double hue = 0.0; hue <= 360.0; ++hue) {
            list.add(
                Hct.from(hue, ((Hct)this.database).getChroma(), ((Hct)this.database).getTone()));
        }
        return (List) (this.lock = Collections.unmodifiableList(list));
    }

    public final List getSortedPoints() {
        final List cache = (List)this.cache;
        if (cache != null) {
            return cache;
        }
        // Adds the input color to the 361 degree colors (362 in all) and sorts them from coldest
        // to warmest by temperature. cache keeps the result.
        final ArrayList list = new ArrayList(this.getDegreePoints());
        list.add((Hct) database);
        Collections.sort(list, Comparator.comparing((Hct arg) -> (Double) this.getPositionMap().get(arg), Double::compareTo));
        this.cache = list;
        return list;
    }

    /**
     * Resolves all four providers on each call and returns a new scheduler every time.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((Provider) database).get();
        EventStore eventStore = (EventStore) ((Provider) cache).get();
        SchedulerConfig config = (SchedulerConfig) ((Provider) lock).get();
        // the clock is resolved but not handed to the scheduler
        Clock clock = (Clock) ((Provider) dao).get();
        return new JobInfoScheduler(context, eventStore, config);
    }

    /**
     * Places color between the coldest (first sorted) and warmest (last) colors. For example,
     * coldest -0.6, warmest 0.4 and color -0.1 give 0.5 / 1.0 = 0.5. If all temperatures are
     * equal, the result is 0.5. color must be a key of the map, or unboxing null throws.
     */
    public final double getPosition(final Hct color) {
        final double range = (double)this.getPositionMap().get((Hct)this.getSortedPoints().get(this.getSortedPoints().size() - 1)) - (double)this.getPositionMap().get((Hct)this.getSortedPoints().get(0));
        final double offset = (double)this.getPositionMap().get(color) - (double)this.getPositionMap().get((Hct)this.getSortedPoints().get(0));
        if (range == 0.0) {
            return 0.5;
        }
        return offset / range;
    }

    // temperature of each color, derived from its Lab hue angle and chroma
    public final Map getPositionMap() {
        if (this.dao != null) {
            return (Map)this.dao;
        }
        final ArrayList list = new ArrayList(this.getDegreePoints());
        list.add((Hct) this.database);
        final HashMap map = new HashMap();
        for (final Hct color : (ArrayList<Hct>) list) {
            final double[] lab = ColorUtils.labFromArgb(color.toInt());
            // atan2 gives -180 to 180 degrees and Java's % keeps the sign, so negatives are
            // shifted up, e.g. -90 becomes 270.
            double hue = Math.toDegrees(Math.atan2(lab[2], lab[1])) % 360.0;
            if (hue < 0.0) {
                hue += 360.0;
            }
            final double chroma = Math.pow(Math.hypot(lab[1], lab[2]), 1.07) * 0.02;
            double shiftedHue = (hue - 50.0) % 360.0;
            if (shiftedHue < 0.0) {
                shiftedHue += 360.0;
            }
            // Temperature is -0.5 plus the weighted chroma times cos(hue - 50°). A gray with zero
            // chroma gets exactly -0.5, and hue 50° gets the warmest value for its chroma.
            map.put(color, Math.cos(Math.toRadians(shiftedHue)) * chroma + -0.5);
        }
        // dao caches the map, so later lookups, including those from the sort comparator, reuse
        // it.
        this.dao = map;
        return map;
    }

    /**
     * The callable runs on the executor after the current tail completes, and the tail then
     * becomes a continuation of this task, so each submission waits for the previous one. Holding
     * lock makes reading and replacing the tail one step, so concurrent callers cannot chain onto
     * the same tail.
     */
    public final Task submitRead(final Callable callable) {
        synchronized (this.lock) {
            final Task task = ((Task) this.cache).continueWith((Executor)database, new CallbackDispatcher(this, callable, 24));
            this.cache = task.continueWith((Executor)database, new ContinuationDispatcher(this, 27));
            return task;
        }
    }

    /**
     * Same chaining as submitRead. With continueWithTask, the returned task finishes with the Task
     * the continuation produces rather than with the continuation's return value.
     */
    public final Task submitWrite(final Callable callable) {
        synchronized (this.lock) {
            final Task task = ((Task) this.cache).continueWithTask((Executor)database, new CallbackDispatcher(this, callable, 24));
            this.cache = task.continueWith((Executor)database, new ContinuationDispatcher(this, 27));
            return task;
        }
    }
}
