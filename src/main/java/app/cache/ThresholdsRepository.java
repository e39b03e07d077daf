/*
 * Serves several unrelated roles, each chosen by a constructor. The roles include a Room DAO for
 * the thresholdsroom table, a last-known-location reader, and a provider that picks a report
 * source from manifest metadata. Others are builders that check three slots before producing a
 * signal entry, an AES-CMAC key, a scheduler config value or a proto encoding. Every role keeps
 * its state in the same three untyped fields, and each method casts them to the types its own role
 * expects, so a method must be called on an instance built for that role.
 */
package app.cache;

import android.content.ClipDescription;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.background.SubscriptionManager;
import background.TwilightState;

import androidx.room.EntityInsertionAdapter;

import callbacks.CallbackDispatcher;

import com.fentario.ilias.models.CacheDatabase;
import androidx.room.RoomDatabase;
import com.google.android.gms.internal.measurement.b_2;
import com.google.firebase.encoders.EncodingException;

import crash.SignalInfo;

import app.database.dao.MultiEntityInsertionAdapter;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.datatransport.runtime.dagger.Lazy;
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import inputmethod.ContentInfoImpl;

import listeners.ListenerDispatcher;

import app.login.FalseSupplierHolder;

import mac.CmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.util.Bytes;

import module.ContextProvider;
import module.IdentifiedReport;

import protobuf.ProtoEncoderContext;

import com.google.firebase.encoders.ObjectEncoder;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import util.Utils;



import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ThresholdsRepository implements ContentInfoImpl, Provider {
    /**
     * Role tag set by the constructor; only clone reads it, where 6 selects the deep copy.
     */
    public int kind;
    /**
     * Untyped slots whose meaning depends on the role, e.g. the database, insertion adapter and
     * delete statement for the DAO role.
     */
    public Object array;
    public Object obj;
    public Object objects;
    public static ThresholdsRepository shared;

    public ThresholdsRepository(Object database, Object database2, Object dataStore, int kind) {
        this.kind = kind;
        this.array = database;
        this.obj = database2;
        this.objects = dataStore;
    }

    /**
     * DAO role: insertThreshold uses the adapter in obj and deleteByUserId uses the shared
     * statement in objects, both bound to the same database.
     */
    public ThresholdsRepository(CacheDatabase database) {
        this.kind = 0;
        this.array = database;
        this.obj = new MultiEntityInsertionAdapter(this, database, 5);
        this.objects = new GeneralInfoDeleteAdapter(this, database, 4);
    }

    public ThresholdsRepository(Context context, LocationManager locationManager) {
        this.kind = 1;
        this.objects = new TwilightState();
        this.array = context;
        this.obj = locationManager;
    }

    /**
     * The dispatcher is registered on subscriptionManager before the constructor returns, so it
     * can reach this instance while construction is still finishing.
     */
    public ThresholdsRepository(SubscriptionManager subscriptionManager, CallbackDispatcher camera) {
        this.kind = 9;
        this.array = camera;
        this.obj = subscriptionManager;
        ListenerDispatcher listener = new ListenerDispatcher(this, 1);
        this.objects = listener;
        subscriptionManager.addListener(listener);
    }

    public ThresholdsRepository(Set defaultDocuments, FalseSupplierHolder defaultStore) {
        this(defaultDocuments, null, defaultStore, 3);
    }

    /**
     * Kinds 5 and 10 leave every slot null, 8 nulls them explicitly, 6 fills them for snapshot
     * copying, and any other kind starts them as empty strings.
     */
    public ThresholdsRepository(int dataImport) {
        this.kind = dataImport;
        switch (dataImport) {
            default:
                this.array = "";
                this.obj = "";
                this.objects = "";
                break;
            case 5:
                break;
            case 6:
                this.array = new b_2("", 0L, null);
                this.obj = new b_2("", 0L, null);
                this.objects = new ArrayList();
                break;
            case 8:
                this.array = null;
                this.obj = null;
                this.objects = null;
                break;
            case 10:
                break;
        }
    }

    public ThresholdsRepository(b_2 simpleDocumentSnapshot) {
        this.kind = 6;
        this.array = simpleDocumentSnapshot;
        this.obj = simpleDocumentSnapshot.clone();
        this.objects = new ArrayList();
    }

    /**
     * With every slot null, a builder called before the slots are set reports all three properties
     * missing.
     */
    public ThresholdsRepository() {
        this(8);
    }

    /**
     * Only the chosen provider runs, since both are wrapped in DoubleCheck.lazy. 128 is
     * PackageManager.GET_META_DATA, without which metaData stays unset. A missing package or key
     * selects the first provider.
     */
    @Override
    public final Object get() {
        Context context = ((ContextProvider) (Provider) this.array).get();
        Lazy reportProvider = DoubleCheck.lazy((Provider) this.obj);
        Lazy testingReportProvider = DoubleCheck.lazy((Provider) this.objects);
        String property = null;
        try {
            BaseBundle metadata = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (metadata != null) property = metadata.getString("local_testing_dir");
        } catch (final PackageManager.NameNotFoundException e) {
            // without application info no local testing directory is configured
        }
        // the second provider is used when the manifest names a local testing directory
        IdentifiedReport definition = (IdentifiedReport) ((property == null) ? ((DoubleCheck) reportProvider).get() : ((DoubleCheck) testingReportProvider).get());
        Intrinsics.checkNotNull(definition);
        return definition;
    }

    /**
     * ContentInfoImpl view of the slots: objects is the URI, obj the clip description and array
     * the data URI.
     */
    @Override
    public final Uri getUri() {
        return (Uri)this.objects;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Kind 6 copies deeply: the new instance is built from a clone of array and each list
        // element is cloned, so changes to the copy's list leave this one unchanged. Other kinds
        // use Object.clone.
        switch (this.kind) {
            default:
                return super.clone();
            case 6:
                ThresholdsRepository objectLoader = new ThresholdsRepository(((b_2)this.array).clone());
                final Iterator<b_2> iterator = ((List<b_2>)this.objects).iterator();
                while (iterator.hasNext()) {
                    ((List)objectLoader.objects).add(iterator.next().clone());
                }
                return objectLoader;
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final ClipDescription getClipData() {
        return (ClipDescription)this.obj;
    }

    @Override
    public final Object getNullValue() {
        return null;
    }

    @Override
    public final Uri getDataUri() {
        return (Uri)this.array;
    }

    /**
     * userId is a LIKE pattern, so % and _ in it act as wildcards, and null binds LIKE NULL, which
     * matches no row. The LiveData re-queries whenever thresholdsroom changes.
     */
    public final LiveData observeThresholds(String userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM thresholdsroom WHERE user_id LIKE ?", 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        return ((RoomDatabase) this.array).getInvalidationTracker().createLiveData(new String[]{"thresholdsroom"}, new QueryTask(this, 4, _statement));
    }

    /**
     * Must run off the main thread. If insert throws, endTransaction runs without
     * setTransactionSuccessful and the insert is rolled back.
     */
    public final void insertThreshold(final ThresholdsRoom user) {
        ((RoomDatabase) this.array).assertNotMainThread();
        ((RoomDatabase) this.array).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.obj).insert(user);
            ((RoomDatabase) this.array).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.array).endTransaction();
        }
    }

    /**
     * The shared statement is bound at position 1 and handed back only after the transaction ends,
     * so the next call can reuse it.
     */
    public final void deleteByUserId(String userId) {
        ((RoomDatabase) this.array).assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = ((GeneralInfoDeleteAdapter) this.objects).acquire();
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        ((RoomDatabase) this.array).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) this.array).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.array).endTransaction();
            ((GeneralInfoDeleteAdapter) this.objects).release(statement);
        }
    }

    /**
     * Each null slot is named, e.g. array and objects null give "Missing required properties: name
     * address". objects must hold a Long.
     */
    public final SignalInfo buildEntry() {
        String missingProperty = "";
        if (this.array == null) {
            missingProperty += " name";
        }
        if (this.obj == null) {
            missingProperty += " code";
        }
        if (this.objects == null) {
            missingProperty += " address";
        }
        if (!missingProperty.isEmpty())
            throw new IllegalStateException("Missing required properties:".concat(missingProperty));
        return new SignalInfo((String) this.array,
                (String) this.obj,
                (Long) this.objects);
    }

    /**
     * A key ID in objects must be present exactly when the variant is not NO_PREFIX, and the
     * parameters' key size must equal obj's size.
     */
    public final CmacKey buildKey() throws GeneralSecurityException {
        final AesCmacParameters array = (AesCmacParameters)this.array;
        if (array == null || (SubscriptionManager)this.obj == null) throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        if (array.getKeySizeBytes() != ((SubscriptionManager)this.obj).getSize()) throw new GeneralSecurityException("Key size mismatch");
        if (((AesCmacParameters)this.array).getVariant() != AesCmacParameters.Variant.NO_PREFIX && (Integer)this.objects == null) throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        if (((AesCmacParameters)this.array).getVariant() == AesCmacParameters.Variant.NO_PREFIX && (Integer)this.objects != null) throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        final AesCmacParameters.Variant p = ((AesCmacParameters)this.array).getVariant();
        Bytes array2;
        // The prefix is empty for NO_PREFIX; otherwise it is a marker byte (0 for LEGACY and
        // CRUNCHY, 1 for TINK) followed by the ID in big-endian order, e.g. TINK with ID 258 gives
        // 01 00 00 01 02.
        if (p == AesCmacParameters.Variant.NO_PREFIX) {
            array2 = Bytes.copyFrom(new byte[0]);
        } else if (p == AesCmacParameters.Variant.LEGACY || p == AesCmacParameters.Variant.CRUNCHY) {
            array2 = Bytes.copyFrom(ByteBuffer.allocate(5).put((byte)0).putInt((int)this.objects).array());
        } else {
            if (p != AesCmacParameters.Variant.TINK) throw new IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + ((AesCmacParameters)this.array).getVariant());
            array2 = Bytes.copyFrom(ByteBuffer.allocate(5).put((byte)1).putInt((int)this.objects).array());
        }
        return new CmacKey((AesCmacParameters)this.array, array2);
    }

    /**
     * Needs delta and maxAllowedDelay as Long and a flag Set. With only flags null the message is
     * "Missing required properties: flags".
     */
    public final SchedulerConfig.ConfigValue buildThreshold() {
        String missingProperty = "";
        if (this.array == null) {
            missingProperty += " delta";
        }
        if (this.obj == null) {
            missingProperty += " maxAllowedDelay";
        }
        if (this.objects == null) {
            missingProperty += " flags";
        }
        if (!missingProperty.isEmpty())
            throw new IllegalStateException("Missing required properties:".concat(missingProperty));
        return SchedulerConfig.ConfigValue.builder().setDelta((Long) this.array)
                .setMaxAllowedDelay((Long) this.obj)
                .setFlags((Set) this.objects).build();
    }

    /**
     * A null value writes nothing. Otherwise the encoder is looked up by exact runtime class, so a
     * subclass without its own entry throws EncodingException. obj and objects go to the context
     * as a second map and a fallback encoder.
     */
    public final void encodeValue(final Object nullable, final ByteArrayOutputStream outputStream) throws IOException {
        final Map encoders = (Map) this.array;
        final ProtoEncoderContext objectEncoderContext = new ProtoEncoderContext(outputStream, encoders, (Map) this.obj, (ObjectEncoder) this.objects);
        if (nullable == null)
            return;
        final ObjectEncoder encoder = (ObjectEncoder) encoders.get(nullable.getClass());
        if (encoder != null) encoder.encode(nullable, objectEncoderContext);
        else throw new EncodingException("No encoder for " + nullable.getClass());
    }

    /**
     * Returns null when the provider is disabled or the LocationManager call throws, for example a
     * SecurityException without location permission. The failure is logged at debug level.
     */
    public final Location getLastKnownLocation2(final String str) {
        try {
            if (((LocationManager)this.obj).isProviderEnabled(str)) {
                return ((LocationManager)this.obj).getLastKnownLocation(str);
            }
        } catch (final Exception ex) {
            Log.d("TwilightManager", "Failed to get last known location", ex);
        }
        return null;
    }

}
