/*
 * Exercises the widget configurator activity against a local AccountSite. setUp points the stored
 * API URL at the site and logs in, so the preview can show account data. newWidget installs and
 * binds a provider instance in the shadow AppWidgetManager, configure launches the activity for
 * that id, and row reads the stored widget row. The first test waits for the preview, picks the
 * dark background, presses Done and waits until both the row and the drawn widget use the dark
 * theme. The second test presses Up and expects a cancelled result with no row stored.
 */
package app.widget;

import static com.fentario.ilias.TestSupport.job;
import static com.fentario.ilias.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.test.core.app.ApplicationProvider;

import accountsite.AccountSite;
import app.billing.ApiResult;
import app.billing.PrirevexRepository;
import app.prefs.PrefKey;
import app.tasks.HomeSupport;
import app.widget.configurator.ConfiguratorPreferencesFragment;
import app.widget3.Widget;

import com.fentario.ilias.R;
import com.fentario.ilias.activities.WidgetConfiguratorActivity;
import com.fentario.ilias.fragments.widget_configurator.HomeFragment;
import com.fentario.ilias.widgets.IliasWidget1Provider;
import com.fentario.ilias.widgets.models.WidgetDatabase;

import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Adding a widget: the configurator previews the kind with the saved account, and Done stores the chosen settings. */
@RunWith(RobolectricTestRunner.class)
public class WidgetConfiguratorTest {
    private static final String USER = "10254871";
    private Context context;
    private AccountSite site;

    @Before
    public void setUp() throws Exception {
        site = AccountSite.start();
        context = ApplicationProvider.getApplicationContext();
        HomeSupport.getSettingsStore(context).putString2(PrefKey.API_URL, site.baseUrl());
        // From Java, runBlocking is called through BuildersKt. The lambda receives the
        // continuation c and passes it as the last argument of the suspend call.
        assertTrue(((ApiResult) job(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new PrirevexRepository(context, site.baseUrl()).loginWithCredentialsTask(context, USER, "Prova-2024!", c)))).success);
    }

    @After
    public void tearDown() {
        site.stop();
    }

    /** Starts the configurator for a new widget of the first kind, as the launcher does when it is added. */
    private WidgetConfiguratorActivity configure(int id) {
        // setup() drives the activity through create, start and resume, so its fragments and
        // toolbar exist when it is returned.
        return Robolectric.buildActivity(WidgetConfiguratorActivity.class,
                new Intent(context, WidgetConfiguratorActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
    }

    private int newWidget(ShadowAppWidgetManager widgets) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, IliasWidget1Provider.class);
        info.initialLayout = R.layout.widget_1;
        widgets.addInstalledProvider(info);
        // createWidget allocates the id. Binding it to the provider is what lets getViewFor return
        // the widget's views later.
        int id = widgets.createWidget(IliasWidget1Provider.class, R.layout.widget_1);
        widgets.bindAppWidgetId(id, info.provider);
        return id;
    }

    private Widget row(int id) throws Exception {
        WidgetDatabase database = HomeSupport.getWidgetDatabase(context);
        try {
            // The database is closed in finally, even when the read throws.
            return job(() -> database.getWidgetDao().getWidget(id));
        } finally {
            database.close();
        }
    }

    @Test
    public void thePreviewShowsTheKindAndDoneOnTheAppBarStoresTheSettings() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = newWidget(widgets);
        WidgetConfiguratorActivity activity = configure(id);
        // The first child of the primary navigation fragment is the configurator's home fragment.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
        ViewGroup preview = home.getBinding().fragmentWidgetConfiguratorHomePreviewContainer;
        // Waits until the preview has been inflated and its data-percent view shows 25% for the
        // seeded account.
        idleUntil(() -> preview.getChildCount() > 0 && "25%".equals(((TextView) preview.findViewById(R.id.widget_data_percent)).getText().toString()));
        Toolbar toolbar = activity.findViewById(R.id.activity_widget_configurator_toolbar);
        assertEquals(context.getString(R.string.widget_1_name), toolbar.getTitle().toString());

        ConfiguratorPreferencesFragment prefs = (ConfiguratorPreferencesFragment) home.getChildFragmentManager().getFragments().get(0);
        ((ListPreference) prefs.findPreference("widget_configurator_design_background")).callChangeListener("dark");
        // performClick returns true only when a click listener handled the press.
        assertTrue(toolbar.findViewById(R.id.menu_widget_configurator_done).performClick());

        // Done finishes the activity with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The row is written asynchronously, so the test polls until it has the DARK theme and the
        // logged user. A read error counts as not written yet.
        idleUntil(() -> { try { Widget row = row(id); return row != null && "DARK".equals(row.theme) && USER.equals(row.userId); } catch (Exception e) { return false; } });
        // The drawn widget's title must use the dark text colour, which shows that the stored
        // theme was applied.
        idleUntil(() -> widgets.getViewFor(id) != null && ((TextView) widgets.getViewFor(id).findViewById(R.id.widget_title)).getCurrentTextColor() == context.getColor(R.color.widget_text_dark));
    }

    @Test
    public void upOnTheAppBarCancelsWithoutStoringTheWidget() throws Exception {
        int id = newWidget(shadowOf(AppWidgetManager.getInstance(context)));
        WidgetConfiguratorActivity activity = configure(id);
        Toolbar toolbar = activity.findViewById(R.id.activity_widget_configurator_toolbar);
        // The Up button is the toolbar's ImageButton whose content description equals the
        // navigation description.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && toolbar.getNavigationContentDescription().equals(child.getContentDescription())) child.performClick();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Cancelling leaves no stored row for the widget id.
        assertNull(row(id));
    }
}
