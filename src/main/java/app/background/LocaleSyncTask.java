/*
 * Syncs the app's locales with the system locale service once, on API 33 and later, and then sets
 * s_2.o to true on every API level. The current locales come from the first live entry in s_2.p
 * that has a context, or from the cached s_2.l, falling back to an empty list. Stored locales are
 * written only when that list is empty. Enabling the holder component afterwards makes later runs
 * skip the whole sync.
 */
package app.background;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.BuildCompat;
import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import app.background.j0_2;
import app.background.q;
import app.background.r_2;
import app.background.s_2;

public final class LocaleSyncTask implements Runnable {
    /**
     * Supplies the package manager, the read of the stored locales and the locale system service.
     */
    public final Context context;

    public LocaleSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // On API 33+, hands the stored app locales to the system once; the enabled holder component marks it as done.
        if (Build.VERSION.SDK_INT >= 33) {
            Context ctx;
            ComponentName name = new ComponentName(ctx = context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // 1 is the enabled state. The block runs only while the component is not enabled, so
            // the sync runs at most once while that setting persists.
            if (ctx.getPackageManager().getComponentEnabledSetting(name) != 1) {
                LocaleListCompat locales;
                resolve:
                {
                    if (BuildCompat.isAtLeastT()) {
                        // s_2.p holds weak references. Cleared entries and delegates without a
                        // context are skipped, and the first delegate that has a context supplies
                        // the service; if none does, the locale list is empty.
                        Iterator iterator = s_2.p.iterator();
                        Object systemService;
                        while (true) {
                            if (iterator.hasNext()) {
                                s_2 delegate = (s_2) ((WeakReference) iterator.next()).get();
                                if (delegate != null) {
                                    Context delegateContext = ((j0_2) delegate).t;
                                    if (delegateContext != null) {
                                        systemService = delegateContext.getSystemService("locale");
                                        break;
                                    }
                                }
                            } else {
                                systemService = null;
                                break;
                            }
                        }
                        if (systemService != null) {
                            LocaleList list = r_2.a(systemService);
                            locales = LocaleListCompat.wrap(list);
                            break resolve;
                        }
                        locales = LocaleListCompat.getEmptyLocaleList();
                    } else {
                        locales = s_2.l;
                        if (locales == null) {
                            locales = LocaleListCompat.getEmptyLocaleList();
                        }
                    }
                }
                // A non-empty list is left as it is. Only an empty list is replaced: the stored
                // locales string is converted with q.a and set through r_2.b.
                if (locales.isEmpty()) {
                    String storedLocales = LocalesStorage.readLocales(ctx);
                    Object systemService = ctx.getSystemService("locale");
                    if (systemService != null) {
                        r_2.b(systemService, q.a(storedLocales));
                    }
                }
                // The component is enabled even when nothing was written, so the check above skips
                // the block next time. Flag 1 is DONT_KILL_APP.
                ctx.getPackageManager().setComponentEnabledSetting(name, 1, 1);
            }
        }
        // Set on every API level, including below 33, where no sync runs.
        s_2.o = true;
    }
}
