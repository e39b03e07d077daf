/*
 * Packs several unrelated helpers into one class whose untyped slots first, second and third are
 * read with casts, so their meaning depends on which constructor filled them. The constructors set
 * up a Room widget store, a ViewModel store lookup, AES-CMAC parameter and AES-EAX key builders, a
 * thread record builder, a development platform probe, a jsoup element collector or a factory over
 * three providers. Each method reads the slots in its own layout, so it works only on an instance
 * built for it; with any other layout a slot fails its cast.
 */
package app.widget3

import androidx.constraintlayout.core.PriorityGoalRow
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import b7.e_2
import app.util.i_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import session.report.l0_2
import session.report.q1_2
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.cache.CacheQueryAdapter
import app.database.dao.MultiEntityInsertionAdapter
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import l3.n_2
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.crypto.tink.aead.AesEaxParameters
import com.google.crypto.tink.mac.AesCmacParameters
import com.google.crypto.tink.util.Bytes
import com.google.crypto.tink.util.SecretBytes
import javax.inject.Provider
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator
import org.jsoup.select.NodeVisitor

/**
 * Multi-purpose holder: what [first], [second] and [third] hold depends on [kind].
 */
class WidgetDataBuilder : Factory<Any>, NodeVisitor {

    /**
     * The constructors set 0 for the Room layout, 1 for the goal-row pair, 2 for the ViewModel
     * store, 8 for the CMAC builder and 9 for the platform probe; only toString reads it.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Holds the database, ViewModelStore, key size, EAX parameters, thread name, platform name,
     * root element or context provider, depending on the layout.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * The Int only selects the overload that supplies CreationExtras.Empty as default extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, 0)

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        kind = 2
        first = store
        second = factory
        third = defaultCreationExtras
    }

    /**
     * Owners that provide default creation extras pass them on; other owners get empty extras.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
    )

    /**
     * General form for layouts with no dedicated constructor, such as the jsoup collector (root
     * element, result list, evaluator) or the three-provider factory.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * second holds a MultiEntityInsertionAdapter and third the CacheQueryAdapter that deleteWidget
     * calls, both bound to this instance and the database.
     */
    constructor(database: RoomDatabase) {
        kind = 0
        first = database
        second = MultiEntityInsertionAdapter(this, database, 9)
        third = CacheQueryAdapter(this, database, 2)
    }

    /**
     * first stays null here, so toString for kind 1 gives "[ ] null" unless first is set later.
     */
    constructor(thirdValue: PriorityGoalRow, secondValue: PriorityGoalRow) {
        kind = 1
        third = thirdValue
        second = secondValue
    }

    /**
     * Kind 7 falls into the branch that clears all three slots.
     */
    constructor() : this(7)

    /**
     * Kind 8 presets the NO_PREFIX variant so only the key and tag sizes remain to be set; kinds
     * 10 and 11 leave the slots as their initializers left them, which is null; any other kind
     * clears all three.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 8) {
            first = null
            second = null
            third = AesCmacParameters.Variant.NO_PREFIX
        } else if (kind != 10 && kind != 11) {
            first = null
            second = null
            third = null
        }
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, marker: Int) : this(store, factory, CreationExtras.Empty)

    /**
     * The argument is ignored; the result is the kind-8 CMAC builder.
     */
    constructor(marker: Any?) : this(8)

    /**
     * The Int is ignored.
     */
    constructor(holder: v3.n_2, marker: Int) : this(holder)

    /**
     * The holder's k must be a Context. When e_2.j returns non-zero for the unity_version string
     * name, that value is used as a resource id, first becomes "Unity" and second the string read
     * from it; otherwise first becomes "Flutter" if the NOTICES.Z asset opens, and else both stay
     * null.
     */
    constructor(holder: v3.n_2) {
        kind = 9
        third = holder
        val resourceId = e_2.j(holder.k as Context, "com.google.firebase.crashlytics.unity_version", "string")
        if (resourceId != 0) {
            first = "Unity"
            second = (holder.k as Context).resources.getString(resourceId)
            val message = "Unity Editor version is: " + (second as String)
            // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is
            // enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            // Flutter apps ship this asset
            val isFlutter: Boolean
            if ((holder.k as Context).assets != null) {
                isFlutter = try {
                    // Only whether the asset opens matters; the stream is closed at once, and an
                    // IOException counts as absent.
                    val stream = (holder.k as Context).assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    true
                } catch (e: IOException) {
                    false
                }
            } else {
                isFlutter = false
            }
            if (isFlutter) {
                first = "Flutter"
                second = null
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                first = null
                second = null
            }
        }
    }

    /**
     * All three providers are read on each call, so nothing is cached; the values go to the n_2
     * constructor in the order version, context, name.
     */
    override fun get(): Any {
        val context = (first as Provider<*>).get() as Context
        val name = (second as Provider<*>).get() as String
        val version = (third as Provider<*>).get() as Int
        return n_2(version, context, name)
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySizeBytes: Int) {
        when (keySizeBytes) {
            16, 32 -> this.first = keySizeBytes
            else ->
                throw InvalidAlgorithmParameterException(
                    String.format(
                        "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                        8 * keySizeBytes,
                    ),
                )
        }
    }

    @Throws(GeneralSecurityException::class)
    fun setTagSize(tagSizeBytes: Int) {
        if (tagSizeBytes < 10 ||
            16 < tagSizeBytes
        ) {
            throw GeneralSecurityException(
                "Invalid tag size for AesCmacParameters: $tagSizeBytes",
            )
        }
        this.second = tagSizeBytes
    }

    @Throws(GeneralSecurityException::class)
    fun buildParameters(): AesCmacParameters {
        return if ((first as Int?) == null) {
            throw GeneralSecurityException("key size not set")
        } else if ((second as Int?) == null) {
            throw GeneralSecurityException("tag size not set")
        } else if ((third as AesCmacParameters.Variant?) == null) {
            throw GeneralSecurityException("variant not set")
        } else {
            AesCmacParameters.builder().setKeySizeBytes(
                first as Int).setTagSizeBytes(
                second as Int).setVariant(
                third as AesCmacParameters.Variant,
            ).build()
        }
    }

    @Throws(GeneralSecurityException::class)
    fun buildKey(): i_2 =
        if ((first as AesEaxParameters?) == null || (second as SecretBytes?) == null) {
            throw GeneralSecurityException(
                "Cannot build without parameters and/or key material",
            )
        } else if ((first as AesEaxParameters).keySizeBytes != (second as SecretBytes).size()) {
            throw GeneralSecurityException("Key size mismatch")
        } else if ((first as AesEaxParameters).variant !== AesEaxParameters.Variant.NO_PREFIX && (third as Int?) == null) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement",
            )
        } else if ((first as AesEaxParameters).variant === AesEaxParameters.Variant.NO_PREFIX && (third as Int?) != null) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement",
            )
        } else {
            val variant = (first as AesEaxParameters).variant
            val outputPrefix = if (variant === AesEaxParameters.Variant.NO_PREFIX) {
                Bytes.copyFrom(ByteArray(0))
            } else if (variant === AesEaxParameters.Variant.CRUNCHY) {
                Bytes.copyFrom(
                    ByteBuffer.allocate(5)
                        .put(0.toByte())
                        .putInt(third as Int)
                        .array(),
                )
            } else if (variant === AesEaxParameters.Variant.TINK) {
                Bytes.copyFrom(
                    ByteBuffer.allocate(5)
                        .put(1.toByte())
                        .putInt(third as Int)
                        .array(),
                )
            } else {
                // Reached only for a variant other than the three handled above.
                throw IllegalStateException(
                    "Unknown AesEaxParameters.Variant: ${(first as AesEaxParameters).variant}",
                )
            }
            i_2(first as AesEaxParameters, second as SecretBytes, outputPrefix, third as Int?)
        }

    /**
     * Every missing property goes into one message; with name and frames missing it reads "Missing
     * required properties: name frames".
     */
    fun buildThread(): l0_2 {
        var missing = if ((first as String?) == null) " name" else ""
        if ((second as Int?) == null) {
            missing = missing + " importance"
        }
        if ((third as q1_2?) == null) {
            missing = missing + " frames"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return l0_2(first as String, second as Int, third as q1_2)
    }

    /**
     * Room's assert rejects a call made while a suspending transaction is open on this thread.
     */
    fun deleteWidget(widget: Widget) {
        (first as RoomDatabase).assertNotSuspendingTransaction()
        (first as RoomDatabase).beginTransaction()
        // endTransaction runs in finally, even when handle throws. The transaction is marked
        // successful only if handle returns normally.
        try {
            (third as CacheQueryAdapter).handle(widget)
            (first as RoomDatabase).setTransactionSuccessful()
        } finally {
            (first as RoomDatabase).endTransaction()
        }
    }

    /**
     * Returns null when no row matches; nullable columns become null, and only the first row is
     * read.
     */
    fun getWidget(id: Int): Widget? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM widget WHERE id LIKE ? LIMIT 1", 1)
        query.bindLong(1, id.toLong())
        (first as RoomDatabase).assertNotSuspendingTransaction()
        val cursor = query(first as RoomDatabase, query, false, null)
        var widget: Widget? = null
        try {
            // Column indexes are resolved by name before any row is read, so a missing column
            // throws even when the table is empty.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userId")
            val themeIndex = getColumnIndexOrThrow(cursor, "theme")
            val dataTypeIndex = getColumnIndexOrThrow(cursor, "dataType")
            val transparencyIndex = getColumnIndexOrThrow(cursor, "transparency")
            val fontSizeIndex = getColumnIndexOrThrow(cursor, "fontSize")
            if (cursor.moveToFirst()) {
                val widgetId = cursor.getInt(idIndex)
                val userId = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                val theme = if (cursor.isNull(themeIndex)) null else cursor.getString(themeIndex)
                val dataType = if (cursor.isNull(dataTypeIndex)) null else cursor.getString(dataTypeIndex)
                val transparency = if (cursor.isNull(transparencyIndex)) null else cursor.getInt(transparencyIndex)
                val fontSize = if (cursor.isNull(fontSizeIndex)) null else cursor.getString(fontSizeIndex)
                widget = Widget(widgetId, userId, theme, dataType, transparency, fontSize)
            }
        } finally {
            // The cursor and the pooled query are released even when a lookup throws.
            cursor.close()
            query.release()
        }
        return widget
    }

    /** Every saved widget. */
    fun loadAll(): List<Widget> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM widget", 0)
        (first as RoomDatabase).assertNotSuspendingTransaction()
        val cursor = query(first as RoomDatabase, query, false, null)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userId")
            val themeIndex = getColumnIndexOrThrow(cursor, "theme")
            val dataTypeIndex = getColumnIndexOrThrow(cursor, "dataType")
            val transparencyIndex = getColumnIndexOrThrow(cursor, "transparency")
            val fontSizeIndex = getColumnIndexOrThrow(cursor, "fontSize")
            // Presized to the row count, so adding rows does not regrow the list.
            val widgets = ArrayList<Widget>(cursor.count)
            while (cursor.moveToNext()) {
                widgets.add(Widget(
                    cursor.getInt(idIndex),
                    if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex),
                    if (cursor.isNull(themeIndex)) null else cursor.getString(themeIndex),
                    if (cursor.isNull(dataTypeIndex)) null else cursor.getString(dataTypeIndex),
                    if (cursor.isNull(transparencyIndex)) null else cursor.getInt(transparencyIndex),
                    if (cursor.isNull(fontSizeIndex)) null else cursor.getString(fontSizeIndex),
                ))
            }
            return widgets
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * The key is a fixed prefix plus the canonical name, so each class maps to one store entry;
     * local and anonymous classes have no canonical name and are rejected.
     */
    fun getViewModel(modelClass: Class<*>): ViewModel {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getViewModelWithKey(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
    }

    /**
     * Returns the stored instance when it has the requested class, letting an OnRequeryFactory see
     * it first. Otherwise a new instance is created with the key added to the extras and stored
     * under that key, even if the key held an instance of another class.
     */
    fun getViewModelWithKey(modelClass: Class<*>, key: String): ViewModel {
        val store = first as ViewModelStore
        val viewModel = store.get(key)
        if (modelClass.isInstance(viewModel)) {
            val factory = second as ViewModelProvider.Factory
            val requeryFactory = if (factory is ViewModelProvider.OnRequeryFactory) factory else null
            if (requeryFactory != null) {
                requeryFactory.onRequery(viewModel!!)
            }
            return viewModel as ViewModel
        }
        val extras = MutableCreationExtras(third as CreationExtras)
        extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
        // Falls back to the one-argument create for factories that lack the two-argument one.
        val created: ViewModel = try {
            (second as ViewModelProvider.Factory).create(modelClass as Class<ViewModel>, extras)
        } catch (e: AbstractMethodError) {
            (second as ViewModelProvider.Factory).create(modelClass as Class<ViewModel>)
        }
        // A replaced instance under the same key has clear() called on it.
        (first as ViewModelStore).put(key, created)
        return created
    }

    /**
     * Adds each element that the evaluator matches against the root in first to the list in
     * second; non-element nodes are skipped and tail does nothing, so matches arrive in visit
     * order.
     */
    override fun head(node: Node, depth: Int) {
        if (node is Element) {
            if ((third as Evaluator).matches(first as Element, node)) {
                (second as Elements).add(node)
            }
        }
    }

    override fun tail(node: Node, depth: Int) {}

    override fun toString(): String {
        // Kind 1 prints the first nine entries of q in first between brackets, then first itself;
        // every other kind uses the inherited toString.
        when (kind) {
            1 -> {
                val variable = first as p.i_2?
                var text = "[ "
                if (variable != null) {
                    for (index in 0 until 9) {
                        text = text + (first as p.i_2).q[index] + " "
                    }
                }
                return text + "] " + (first as p.i_2?)
            }
            else -> return super.toString()
        }
    }
}
