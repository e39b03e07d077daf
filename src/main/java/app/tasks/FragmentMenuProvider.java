package app.tasks;

import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.home.ServicesFragment;
import com.fentario.ilias.fragments.widget_configurator.HomeFragment;

import app.config.BuildConfig;
import app.widget.WidgetUpdater;
import app.widget2.UpdateWidgetDataCoroutine;

/**
 * Menu provider shared by two fragments. kind picks the behaviour and the type that host is cast
 * to.
 */
public final class FragmentMenuProvider implements j0.t_2 {
   // kind 0 serves a ServicesFragment, any other kind a HomeFragment
   public final int kind;
   /**
    * host must be a ServicesFragment when kind is 0 and a HomeFragment otherwise, or the casts in
    * c throw.
    */
   public final androidx.fragment.app.a0_2 host;

   public FragmentMenuProvider(int kind, androidx.fragment.app.a0_2 host) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void a(Menu menu, MenuInflater menuInflater) {
      switch(this.kind) {
      // The services screen adds no menu items. Only the widget configurator inflates a menu.
      case 0:
         i6.b_2.k("menu", menu);
         i6.b_2.k("menuInflater", menuInflater);
         return;
      default:
         i6.b_2.k("menu", menu);
         i6.b_2.k("menuInflater", menuInflater);
         menuInflater.inflate(R.menu.menu_widget_configurator, menu);
      }
   }

   @Override
   public final void b(Menu menu) {
   }

   @Override
   public final boolean c(MenuItem menuItem) {
      boolean handled = false;
      androidx.fragment.app.a0_2 host = this.host;
      switch(this.kind) {
      case 0:
         i6.b_2.k("menuItem", menuItem);
         if(BuildConfig.DEBUG) {
            Log.d("ServicesFragment", "onOptionsItemSelected: selected " + menuItem);
         }

         // Only the Up item is handled here. Anything else returns false so other handlers can
         // take it.
         if(menuItem.getItemId() != android.R.id.home) {
            return handled;
         }

         ServicesFragment servicesFragment = (ServicesFragment)host;
         // Away from HOME, Up returns to the home screen. On HOME the click is still consumed with
         // no action.
         if(servicesFragment.currentScreen != ServicesScreen.HOME) {
            servicesFragment.showHomeScreen();
         }

         return true;
      default:
         i6.b_2.k("menuItem", menuItem);
         int itemId = menuItem.getItemId();
         if(itemId == android.R.id.home) {
            androidx.fragment.app.a0_2 fragment = (HomeFragment)host;
            // The activity is finished only when l() is non-null. Otherwise Up is consumed with no
            // effect.
            if(fragment.l() != null) {
               ((d.n_2)fragment.T()).finish();
            }
         } else if(itemId == R.id.menu_widget_configurator_done) {
            HomeFragment homeFragment = (HomeFragment)host;
            androidx.appcompat.widget.c0_2 features = homeFragment.buildWidgetConfig();
            if(BuildConfig.DEBUG) {
               Object widgetUserId = homeFragment.getWidgetViewModel().widgetUserId.d();
               Log.d("HomeFragment", "doneCustomizing: features=" + features + ", vModel.widgetUserId=" + widgetUserId);
            }

            // Nothing is saved when n() is null, buildWidgetConfig returns null, or widgetUserId
            // is null or fails the k0 check.
            if(homeFragment.n() != null && features != null) {
               CharSequence userId = (CharSequence)homeFragment.getWidgetViewModel().widgetUserId.d();
               boolean hasUserId = true;
               if(userId == null || k9.h_2.k0(userId)) {
                  hasUserId = false;
               }

               if(hasUserId) {
                  int zero = WidgetUpdater.ZERO;
                  androidx.fragment.app.d0_2 activity = homeFragment.T();
                  Object widgetIdValue = homeFragment.getWidgetViewModel().widgetId.d();
                  // widgetId must already be set in the view model. It is read again for the
                  // result intent.
                  i6.b_2.h(widgetIdValue);
                  int widgetId = ((Number)widgetIdValue).intValue();
                  if(BuildConfig.DEBUG) {
                     Log.d("e", "createWidget: id=" + widgetId);
                  }

                  // The widget is drawn right away with the features. A coroutine with the same id
                  // and features then updates its data.
                  WidgetUpdater.updateWidgetCore(activity, widgetId, features, false, false);
                  q6.a_2.l(i6.b_2.a(), l9.c0_2.b, new UpdateWidgetDataCoroutine(widgetId, features, activity, null), 2);
                  Intent intent = new Intent();
                  Object resultWidgetId = homeFragment.getWidgetViewModel().widgetId.d();
                  i6.b_2.h(resultWidgetId);
                  // "appWidgetId" is the AppWidgetManager.EXTRA_APPWIDGET_ID key. Together with
                  // result code -1 (RESULT_OK), it tells the host that configuration succeeded.
                  intent.putExtra("appWidgetId", ((Number)resultWidgetId).intValue());
                  if(homeFragment.l() != null) {
                     ((d.n_2)homeFragment.T()).setResult(-1, intent);
                  }

                  if(homeFragment.l() != null) {
                     ((d.n_2)homeFragment.T()).finish();
                  }
               }
            }
         }

         // This kind reports every item as handled, including unknown ids and the early exits
         // above.
         return true;
      }
   }

   @Override
   public final void d(Menu menu) {
   }
}
