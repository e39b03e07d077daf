/*
 * Runs the home-screen widget providers under Robolectric against a local AccountSite server, with
 * the test account already logged in. setUp clears the static WidgetUpdater.resourceCache, starts
 * the server, points the app's API URL at it and logs in through PrirevexRepository, so every test
 * starts with a stored credential. place registers and binds a widget in the shadow
 * AppWidgetManager, can store a style configuration for it, and calls the provider's onUpdate for
 * the first draw. refresh broadcasts a manual refresh. Tests then poll the drawn views with
 * idleUntil, because the update work moves between worker threads and the main looper.
 */
package app.widget;

import static com.fentario.ilias.TestSupport.job;
import static com.fentario.ilias.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.StyleHolder;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import accountsite.AccountSite;
import app.billing.BillingManager;
import app.billing.PrirevexRepository;
import app.billing.ProductDetailsLoader;
import app.billing.PurchaseFlowCallback;
import app.billing.PurchaseLauncher;
import app.prefs.PrefKey;
import app.tasks.HomeSupport;
import app.widget2.DataType;
import app.widget2.ThemeMode;
import app.widget2.UpdateWidgetDataCoroutine;
import app.widget2.WidgetSize;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.fentario.ilias.R;
import com.fentario.ilias.widgets.IliasWidget1Provider;
import com.fentario.ilias.widgets.IliasWidget2Provider;
import com.fentario.ilias.widgets.IliasWidget3Provider;
import com.fentario.ilias.widgets.IliasWidget4Provider;
import com.fentario.ilias.widgets.IliasWidget5Provider;
import com.fentario.ilias.widgets.IliasWidget6Provider;
import com.fentario.ilias.widgets.WidgetsRefresherBroadcastReceiver;
import com.fentario.ilias.widgets.models.WidgetDatabase;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

/** The home-screen widgets against the account-site stand-in (account 10254871): draw, pro refresh, free refresh, removal. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * Account id used for the login, for the widget configurations and for changing that account's
     * data on the server.
     */
    private static final String USER = "10254871";
    private Context context;
    private AccountSite site;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() throws Exception {
        // The cache is static, so it keeps its contents from one test to the next; the free-user
        // test asserts it is empty, so a previous pro refresh must not leave entries behind.
        WidgetUpdater.resourceCache.clear();
        site = AccountSite.start();
        context = ApplicationProvider.getApplicationContext();
        // Any app code that reads API_URL, such as the widget refresh, then calls this server
        // instead of the real one.
        HomeSupport.getSettingsStore(context).putString2(PrefKey.API_URL, site.baseUrl());
        widgets = shadowOf(AppWidgetManager.getInstance(context));
        // The login is a suspend call, so runBlocking wraps it; job runs it on a worker thread and
        // idles the main looper until it ends, and the assert fails setup if the server rejects
        // the credentials.
        assertTrue(((app.billing.ApiResult) job(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new PrirevexRepository(context, site.baseUrl()).loginWithCredentialsTask(context, USER, "Prova-2024!", c)))).success);
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp, so this one is stopped here.
        site.stop();
    }



    /** Places a widget of the provider (the host binds it), with a stored configuration for the account when given. */
    private int place(Class<? extends AppWidgetProvider> provider, int layout, ThemeMode theme) throws Exception {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, provider);
        info.initialLayout = layout;
        // The provider must be installed before a widget can be created and bound to its
        // component.
        widgets.addInstalledProvider(info);
        int id = widgets.createWidget(provider, layout);
        widgets.bindAppWidgetId(id, info.provider);
        // With a null theme the widget gets no stored configuration; every caller here passes
        // LIGHT.
        if (theme != null) {
            // invokeSuspend is called directly with Unit as the resumed value, on a worker thread
            // through job, so the configuration row is written before onUpdate reads it.
            job(() -> new UpdateWidgetDataCoroutine(id, new StyleHolder(USER, DataType.LOCAL, 255, theme, WidgetSize.NORMAL), context, null).invokeSuspend(Unit.INSTANCE));
        }
        // The provider is built by reflection and its onUpdate is called as the host would after
        // binding; this first update draws the widget and leaves an alarm scheduled, as the
        // removal test checks.
        ReflectionHelpers.callConstructor(provider).onUpdate(context, AppWidgetManager.getInstance(context), new int[]{id});
        return id;
    }

    private String text(int widgetId, int viewId) {
        // getViewFor is null until the widget has been drawn, so text returns null rather than
        // throwing, and polling conditions can call it at any time.
        TextView view = widgets.getViewFor(widgetId) == null ? null : widgets.getViewFor(widgetId).findViewById(viewId);
        return view == null ? null : view.getText().toString();
    }

    private void makePro() {
        BillingManager billing = HomeSupport.getBillingManager(context);
        // Runs whatever the billing manager posted while it was being created, before the first
        // connect.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<String> ids = new ArrayList<>();
        ids.add("app_pro_version");
        // The first connect loads the details of the pro product into billing.cache; the callback
        // does nothing because the purchase step reads the cache directly.
        billing.connect(context, new ProductDetailsLoader(result -> { }, ids, billing), false);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Makes the next purchase flow started from this activity end as approved, so that
        // isProPurchased becomes true.
        BillingClient.approveNextPurchase(activity);
        // Depends on the first connect having filled the cache; without that the ProductDetails
        // passed here would be null.
        billing.connect(activity, new PurchaseLauncher(new PurchaseFlowCallback(activity), (ProductDetails) billing.cache.get("app_pro_version"), billing, activity), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(billing.isProPurchased());
    }

    private void refresh() {
        // The MANUAL_REFRESH extra marks the broadcast as a refresh the user asked for.
        context.sendBroadcast(new Intent(context, WidgetsRefresherBroadcastReceiver.class).putExtra("MANUAL_REFRESH", true));
    }

    @Test
    public void eachKindShowsItsAccountAfterAProRefresh() throws Exception {
        // Only a pro user's refresh redraws the widgets; the free-user test shows that otherwise
        // nothing changes.
        makePro();
        // Changing the credit on the server means the new value can only show up through a fetch
        // made by the refresh.
        site.account(USER).credit = "20,00 €";
        // Removes this account's cached general info, so the refresh cannot draw the older cached
        // values.
        job(() -> { app.cache.CacheDatabaseHolder.getInstance(context).getGeneralInfoDao().deleteByUserId(USER); return null; });
        int[] ids = {
                place(IliasWidget1Provider.class, R.layout.widget_1, ThemeMode.LIGHT), place(IliasWidget2Provider.class, R.layout.widget_2, ThemeMode.LIGHT),
                place(IliasWidget3Provider.class, R.layout.widget_3, ThemeMode.LIGHT), place(IliasWidget4Provider.class, R.layout.widget_4, ThemeMode.LIGHT),
                place(IliasWidget5Provider.class, R.layout.widget_5, ThemeMode.LIGHT), place(IliasWidget6Provider.class, R.layout.widget_6, ThemeMode.LIGHT)};

        refresh();
        // Formatting the last-update string with an empty argument and trimming it gives its fixed
        // prefix; each widget is counted as redrawn once its last-update text starts with that
        // prefix.
        String updated = context.getString(R.string.widget_last_update, "").trim();
        idleUntil(() -> { for (int id : ids) if (text(id, R.id.widget_last_update) == null || !text(id, R.id.widget_last_update).startsWith(updated)) return false; return true; });
        // The expected strings are the seed account's data on the server, one check per provider,
        // in the order the ids were placed.
        assertEquals("25%", text(ids[0], R.id.widget_data_percent));
        assertEquals("20,00 €", text(ids[1], R.id.widget_credit));
        assertEquals("28/02/2026", text(ids[2], R.id.widget_renewal_date));
        assertEquals("1h 12m 40s", text(ids[3], R.id.widget_calls));
        assertEquals("20,00 €", text(ids[4], R.id.widget_credit));
        assertEquals("37.42 GB / 150 GB", text(ids[5], R.id.widget_data_detail));
    }

    @Test
    public void aFreeUsersRefreshChangesNothing() throws Exception {
        // makePro is not called, so the account stays a free user.
        int id = place(IliasWidget2Provider.class, R.layout.widget_2, ThemeMode.LIGHT);
        // For a free user the first draw puts the buy-pro message in the last-update field.
        idleUntil(() -> context.getString(R.string.widget_buy_pro_to_work).equals(text(id, R.id.widget_last_update)));
        // Changed only after the first draw, so a redraw from the refresh would show the new
        // credit in place of the earlier "12,34 €".
        site.account(USER).credit = "20,00 €";

        refresh();
        // There is no change to wait for, so the looper is idled for a fixed 20 rounds, about 200
        // ms, to let any refresh work run.
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        assertEquals("12,34 €", text(id, R.id.widget_credit));
        assertEquals(context.getString(R.string.widget_buy_pro_to_work), text(id, R.id.widget_last_update));
        // A refresh for a free user leaves the resource cache empty.
        assertTrue(WidgetUpdater.resourceCache.isEmpty());
    }

    @Test
    public void removingTheLastWidgetDeletesItsRowAndCancelsTheAlarm() throws Exception {
        int id = place(IliasWidget3Provider.class, R.layout.widget_3, ThemeMode.LIGHT);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Placing the widget scheduled an alarm, which the removal must cancel.
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());

        AppWidgetProvider provider = new IliasWidget3Provider();
        ((Map<?, ?>) ReflectionHelpers.getField(widgets, "widgetInfos")).remove(id);
        // The broadcasts come in the order the system sends them: DELETED for the widget id, then
        // DISABLED once no widget of the provider is left.
        provider.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        provider.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));

        // Checked without idling, so cancelling the alarm has to happen inside onReceive itself.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        WidgetDatabase database = HomeSupport.getWidgetDatabase(context);
        // The row is deleted in the background, so the read runs through job and is polled; an
        // exception from the read counts as not yet deleted.
        idleUntil(() -> { try { return job(() -> database.getWidgetDao().getWidget(id)) == null; } catch (Exception e) { return false; } });
        database.close();
    }
}
