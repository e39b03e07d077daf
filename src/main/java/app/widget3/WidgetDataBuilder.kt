package app.widget3

import a2.h_2
import adapters.WidgetInsertionAdapter
import android.content.Context
import android.util.Log
import androidx.lifecycle.a1_2
import androidx.lifecycle.b1_2
import androidx.lifecycle.x0_2
import androidx.lifecycle.z0_2
import b7.e_2
import app.util.i_2
import app.util.j_2
import app.util.k_2
import app.background.u0_2
import session.report.l0_2
import session.report.q1_2
import i1.a0_2
import i1.w_2
import j6.c_2
import j6.d_2
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import l3.n_2
import l9.v_2
import p.g_2
import statements.WidgetStatementAdapter
import u9.p_2
import w9.q
import w9.r_2

/**
 * Multi-purpose holder: what [first], [second] and [third] hold depends on [kind].
 */
class WidgetDataBuilder : f3.b_2, r_2 {

    @JvmField
    var kind: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    constructor(store: a1_2, factory: x0_2) : this(store, factory, 0)

    /**
     * Kind 2: first is the store, second the factory, third the default creation extras, as read
     * by getViewModelWithKey.
     */
    constructor(store: a1_2, factory: x0_2, defaultCreationExtras: y0.c_2) {
        kind = 2
        first = store
        second = factory
        third = defaultCreationExtras
    }

    /**
     * Uses the owner's own extras when it is an androidx.lifecycle.j_2, otherwise the default
     * y0.a_2.b.
     */
    constructor(owner: b1_2, factory: x0_2) : this(
        owner.e(),
        factory,
        if (owner is androidx.lifecycle.j_2) owner.a() else y0.a_2.b,
    )

    /**
     * Raw constructor: stores all three values as given, with no check that they fit kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 0: both adapters receive this builder as well as the database.
     */
    constructor(database: w_2) {
        kind = 0
        first = database
        second = WidgetStatementAdapter(this, database, 9)
        third = WidgetInsertionAdapter(this, database, 2)
    }

    /**
     * Kind 1: first stays null, so toString prints "[ ] null" until it is set.
     */
    constructor(thirdValue: g_2, secondValue: g_2) {
        kind = 1
        third = thirdValue
        second = secondValue
    }

    constructor() : this(7)

    constructor(kind: Int) {
        this.kind = kind
        // Only kind 8 gets a preset third value. Every other kind starts with all three fields
        // null.
        if (kind == 8) {
            first = null
            second = null
            third = c_2.e
        } else if (kind != 10 && kind != 11) {
            first = null
            second = null
            third = null
        }
    }

    /**
     * The marker argument is ignored.
     */
    constructor(store: a1_2, factory: x0_2, marker: Int) : this(store, factory, y0.a_2.b)

    constructor(marker: Any?) : this(8)

    constructor(holder: v3.n_2, marker: Int) : this(holder)

    constructor(holder: v3.n_2) {
        kind = 9
        third = holder
        val resourceId = e_2.j(holder.k as Context, "com.google.firebase.crashlytics.unity_version", "string")
        // A resource id of 0 is treated as absent, so the Flutter check runs instead.
        if (resourceId != 0) {
            first = "Unity"
            second = (holder.k as Context).resources.getString(resourceId)
            val message = "Unity Editor version is: " + (second as String)
            // Level 2 is Log.VERBOSE.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            // Flutter apps ship this asset
            val isFlutter: Boolean
            if ((holder.k as Context).assets != null) {
                // The asset is only probed for existence. Any IOException counts as not Flutter.
                isFlutter = try {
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
     * Each field must hold a q8.a_2 yielding the expected type, otherwise a ClassCastException is
     * thrown.
     */
    override fun get(): Any {
        val context = (first as q8.a_2).get() as Context
        val name = (second as q8.a_2).get() as String
        val version = (third as q8.a_2).get() as Int
        return n_2(version, context, name)
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySizeBytes: Int) {
        // Sizes are in bytes. A rejected 24 is reported as "Invalid key size 192".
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
        // Accepts 10 to 16 inclusive. 9 and 17 are rejected.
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
    fun buildParameters(): d_2 {
        // Checks run in this order, so only the first unset value is reported.
        return if ((first as Int?) == null) {
            throw GeneralSecurityException("key size not set")
        } else if ((second as Int?) == null) {
            throw GeneralSecurityException("tag size not set")
        } else if ((third as c_2?) == null) {
            throw GeneralSecurityException("variant not set")
        } else {
            d_2(
                first as Int,
                second as Int,
                third as c_2,
            )
        }
    }

    @Throws(GeneralSecurityException::class)
    fun buildKey(): i_2 =
        if ((first as k_2?) == null || (second as u0_2?) == null) {
            throw GeneralSecurityException(
                "Cannot build without parameters and/or key material",
            )
        } else if ((first as k_2).n != (second as u0_2).C()) {
            throw GeneralSecurityException("Key size mismatch")
        } else if ((first as k_2).q !== j_2.d && (third as Int?) == null) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement",
            )
        } else if ((first as k_2).q === j_2.d && (third as Int?) != null) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement",
            )
        } else {
            val variant = (first as k_2).q
            if (variant === j_2.d) {
                p6.a_2.a(ByteArray(0))
            } else if (variant === j_2.c) {
                p6.a_2.a(
                    ByteBuffer.allocate(5)
                        .put(0.toByte())
                        .putInt(third as Int)
                        .array(),
                )
            } else if (variant === j_2.b) {
                p6.a_2.a(
                    ByteBuffer.allocate(5)
                        .put(1.toByte())
                        .putInt(third as Int)
                        .array(),
                )
            } else {
                throw IllegalStateException(
                    "Unknown AesEaxParameters.Variant: ${(first as k_2).q}",
                )
            }
            i_2()
        }

    fun buildThread(): l0_2 {
        // Collects every missing field into one message, e.g. "Missing required properties: name
        // frames".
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

    fun insertWidget(widget: Widget) {
        (first as w_2).b()
        (first as w_2).c()
        // m() runs in finally, so it follows b() and c() even when G throws. p() is reached only
        // if G returns normally.
        try {
            (third as i1.d_2).G(widget)
            (first as w_2).p()
        } finally {
            (first as w_2).m()
        }
    }

    fun getWidget(id: Int): Widget? {
        // The id is bound as a long to the single placeholder. LIMIT 1 yields at most one row.
        val query = a0_2.e("SELECT * FROM widget WHERE id LIKE ? LIMIT 1", 1)
        query.i(1, id.toLong())
        (first as w_2).b()
        val cursor = r9.d_2.s0(first as w_2, query)
        var widget: Widget? = null
        try {
            val idIndex = v_2.p(cursor, "id")
            val userIdIndex = v_2.p(cursor, "userId")
            val themeIndex = v_2.p(cursor, "theme")
            val dataTypeIndex = v_2.p(cursor, "dataType")
            val transparencyIndex = v_2.p(cursor, "transparency")
            val fontSizeIndex = v_2.p(cursor, "fontSize")
            // Returns null when no row matches. Nullable columns map SQL NULL to null.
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
            // Both the cursor and the query are released even if reading a column throws.
            cursor.close()
            query.k()
        }
        return widget
    }

    fun getViewModel(modelClass: Class<*>): androidx.lifecycle.u0_2 {
        // Local and anonymous classes have no canonical name, so they cannot form a key. Otherwise
        // the key is the prefix plus the name, e.g. "...DefaultKey:a.B".
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getViewModelWithKey(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
    }

    fun getViewModelWithKey(modelClass: Class<*>, key: String): androidx.lifecycle.u0_2 {
        val store = first as a1_2
        val viewModel = store.a.get(key) as androidx.lifecycle.u0_2?
        if (modelClass.isInstance(viewModel)) {
            val factory = second as x0_2
            val requeryFactory = if (factory is z0_2) factory else null
            if (requeryFactory != null) {
                requeryFactory.c(viewModel!!)
            }
            return viewModel as androidx.lifecycle.u0_2
        }
        val extras = y0.f_2(third as y0.c_2)
        extras.b(h_2.j, key)
        // Falls back to the one-argument a() for factories that lack the two-argument b().
        val created: androidx.lifecycle.u0_2 = try {
            (second as x0_2).b(modelClass, extras)
        } catch (e: AbstractMethodError) {
            (second as x0_2).a(modelClass)
        }
        // A replaced instance under the same key has b() called on it.
        val previous = (first as a1_2).a.put(key, created) as androidx.lifecycle.u0_2?
        previous?.b()
        return created
    }

    override fun k(node: p_2, depth: Int) {
        // Only u9.k_2 nodes that third accepts are added to second. depth is ignored.
        if (node is u9.k_2) {
            if ((third as q).a(first as u9.k_2, node)) {
                (second as w9.d_2).add(node)
            }
        }
    }

    override fun b(node: p_2, depth: Int) {}

    override fun toString(): String {
        when (kind) {
            1 -> {
                val variable = first as p.i_2?
                var text = "[ "
                if (variable != null) {
                    // Prints the first 9 entries of q, followed by first itself.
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
