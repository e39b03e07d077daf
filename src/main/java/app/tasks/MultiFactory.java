/*
 * One class implementing several factory and supplier interfaces, where the kind chosen at
 * construction decides what each method returns. newInstance builds a crypto object, and select
 * compares local and remote module versions. create and get2 return fixed values, process wraps
 * named component registrations, and getCacheDatabase lazily builds a shared cache database
 * holder. No method checks that kind suits the interface in use; a kind a method doesn't list
 * takes that method's default branch.
 */
package app.tasks;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import app.cache.CacheDatabaseHolder;

import com.google.firebase.components.ComponentRegistrar;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import modules.ModuleSelection;
import modules.VersionSource;
import naming.NamedFactory;
import playcore.Provider2;
import registrars.RegisteredComponent;

public class MultiFactory implements
        modules.ModuleSelector,
        factories.InstanceFactory,
        Provider2,
        engines.EngineFactory,
        suppliers.ValueSupplier,
        com.google.protobuf.y_2,
        registrars.RegistrarProcessor {
    public static MultiFactory instance;
    public int kind;

    /**
     * The default kind 17 matches no case in any switch here, so every method takes its default
     * branch.
     */
    public MultiFactory() {
        kind = 17;
    }

    public MultiFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Only kinds 1 through 8 are kept; any other value becomes 0, and extra is never read.
     */
    public MultiFactory(int kind, int extra) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.kind = 1;
                break;
            case 2:
                this.kind = 2;
                break;
            case 3:
                this.kind = 3;
                break;
            case 4:
                this.kind = 4;
                break;
            case 5:
                this.kind = 5;
                break;
            case 6:
                this.kind = 6;
                break;
            case 7:
                this.kind = 7;
                break;
            case 8:
                this.kind = 8;
                break;
            default:
                this.kind = 0;
        }
    }

    /**
     * The argument is ignored, and kind is always set to 15.
     */
    public MultiFactory(Object obj) {
        this.kind = 15;
    }

    /**
     * Returns true when the calling thread's looper is the main looper; a thread without a looper
     * gets null and so returns false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public float scale(float f, float f2) {
        return 1.0f;
    }

    @Override
    public final Object newInstance(String algX, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        Object signature;
        // Kind 21 yields a Cipher, kind 22 a KeyPairGenerator, and any other kind a Signature. A
        // null provider uses the platform's default provider lookup; exceptions from getInstance
        // propagate to the caller.
        switch (this.kind) {
            case 21:
                if (provider == null) {
                    signature = Cipher.getInstance(algX);
                } else {
                    signature = Cipher.getInstance(algX, provider);
                }
                return signature;
            case 22:
                if (provider == null) {
                    signature = KeyPairGenerator.getInstance(algX);
                } else {
                    signature = KeyPairGenerator.getInstance(algX, provider);
                }
                return signature;
            default:
                if (provider == null) {
                    signature = Signature.getInstance(algX);
                } else {
                    signature = Signature.getInstance(algX, provider);
                }
                return signature;
        }
    }

    @Override
    public final ModuleSelection select(Context context, String projectNumber, VersionSource storageInfo) {
        switch (this.kind) {
            // Kind 12 prefers the local module: a non-zero local version gives -1 without asking
            // for the remote one. Otherwise the remote version is fetched with true, and a
            // non-zero remote gives 1; when both are zero, result keeps ModuleSelection's own
            // default.
            case 12:
                ModuleSelection selection = new ModuleSelection();
                int q3 = selection.localVersion = storageInfo.getLocalVersion(context, projectNumber);
                if (q3 != 0) {
                    selection.result = -1;
                } else {
                    q3 = selection.remoteVersion = storageInfo.getRemoteVersion(context, projectNumber, true);
                    if (q3 != 0) {
                        selection.result = 1;
                    }
                }
                return selection;
            default:
                ModuleSelection defaultSelection = new ModuleSelection();
                int localVersion = defaultSelection.localVersion = storageInfo.getLocalVersion(context, projectNumber);
                int remoteVersion;
                // The default kind always queries both versions; the remote lookup gets false when
                // a local version exists and true otherwise.
                if (localVersion != 0) {
                    remoteVersion = defaultSelection.remoteVersion = storageInfo.getRemoteVersion(context, projectNumber, false);
                } else {
                    remoteVersion = defaultSelection.remoteVersion = storageInfo.getRemoteVersion(context, projectNumber, true);
                }
                int local = defaultSelection.localVersion;
                // Both zero gives 0, and ties favour local. For example, local 3 and remote 5 give
                // 1, local 5 and remote 5 give -1, and local 0 and remote 2 give 1.
                if (local == 0 && remoteVersion == 0) {
                    defaultSelection.result = 0;
                    return defaultSelection;
                }
                if (local >= remoteVersion) {
                    defaultSelection.result = -1;
                } else {
                    defaultSelection.result = 1;
                }
                return defaultSelection;
        }
    }

    @Override
    public final void onEvent(Bundle bundle) {
        // Priority 3 is Log.DEBUG, so the note is written only when debug logging is enabled for
        // that tag; the bundle is never read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            // Kind 18 gives a new ModuleInstance on each call; every other kind gives a new
            // FallbackInstance.
            case 18:
                return new instances.ModuleInstance();
            default:
                return new fallback.FallbackInstance();
        }
    }

    @Override
    public final Object get2() {
        switch (this.kind) {
            case 9:
                return "com.google.android.datatransport.events";
            default:
                return new values.DefaultValue(1);
        }
    }

    @Override
    public final List process(ComponentRegistrar registrar) {
        // Components keep their order. Named ones are rebuilt with every field copied except the
        // factory, which becomes a NamedFactory over the original component and its name; unnamed
        // ones pass through unchanged.
        ArrayList arrayList = new ArrayList();
        for (RegisteredComponent component : (List<RegisteredComponent>) (List) registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                NamedFactory namedFactory = new NamedFactory(1, component, name);
                component = new RegisteredComponent(name, component.interfaces, component.dependencies, component.instantiation, component.type, namedFactory, component.events);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    public final CacheDatabaseHolder getCacheDatabase(Context context) {
        CacheDatabaseHolder instance2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // This is double-checked creation: the unlocked read returns an existing holder, and the
        // check is repeated under the lock, so callers sharing this object build at most one
        // holder.
        if (CacheDatabaseHolder.instance != null) return CacheDatabaseHolder.instance;
        synchronized (this) {
            if (CacheDatabaseHolder.instance != null) instance2 = CacheDatabaseHolder.instance;
            else {
                instance2 = new CacheDatabaseHolder(context);
                CacheDatabaseHolder.instance = instance2;
            }
        }
        return instance2;

    }

}
