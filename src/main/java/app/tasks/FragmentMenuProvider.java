/*
 * Supplies the options menu for one of two host fragments, chosen by kind. A ServicesFragment adds
 * no items and reacts only to Up. A HomeFragment inflates the widget-configurator menu. For it, Up
 * finishes the activity, and the done item builds the widget configuration, draws the widget,
 * starts a background data refresh, and returns the widget id as the activity result before
 * finishing. The host is cast to the fragment type that matches kind, so a mismatched pair throws
 * ClassCastException on the first selected item.
 */
package app.tasks;

import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.StyleHolder;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.home.ServicesFragment;
import com.fentario.ilias.fragments.widget_configurator.HomeFragment;

import com.fentario.ilias.BuildConfig;

import app.widget.WidgetUpdater;
import app.widget2.UpdateWidgetDataCoroutine;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import services.ServicesScreen;

public final class FragmentMenuProvider implements MenuProvider {
   // kind 0 serves a ServicesFragment, any other kind a HomeFragment
   public final int kind;
   /**
    * On selection this is cast to ServicesFragment when kind is 0 and to HomeFragment otherwise,
    * so it must match kind.
    */
   public final Fragment host;

   public FragmentMenuProvider(int kind, Fragment host) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
      // Kind 0 inflates no menu resource, so only items added elsewhere, such as the Up button,
      // reach onMenuItemSelected.
      switch(this.kind) {
      case 0:
         Intrinsics.checkNotNullParameter(menu, "menu");
         Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
         return;
      default:
         Intrinsics.checkNotNullParameter(menu, "menu");
         Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
         menuInflater.inflate(R.menu.menu_widget_configurator, menu);
      }
   }

   @Override
   public final void onPrepareMenu(Menu menu) {
   }

   @Override
   public final boolean onMenuItemSelected(MenuItem menuItem) {
      boolean handled = false;
      Fragment host = this.host;
      switch(this.kind) {
      case 0:
         Intrinsics.checkNotNullParameter(menuItem, "menuItem");
         if(BuildConfig.DEBUG) {
            Log.d("ServicesFragment", "onOptionsItemSelected: selected " + menuItem);
         }

         // Any item other than Up returns false, so the activity or another provider may still
         // handle it.
         if(menuItem.getItemId() != android.R.id.home) {
            return handled;
         }

         ServicesFragment servicesFragment = (ServicesFragment)host;
         // Up on the home screen is still consumed and returns true, but does nothing; on any
         // other screen it goes back to the home screen.
         if(servicesFragment.currentScreen != ServicesScreen.HOME) {
            servicesFragment.showHomeScreen();
         }

         return true;
      default:
         Intrinsics.checkNotNullParameter(menuItem, "menuItem");
         int itemId = menuItem.getItemId();
         if(itemId == android.R.id.home) {
            Fragment fragment = (HomeFragment)host;
            // The activity is finished only when getActivity() is non-null. Otherwise Up is
            // consumed with no effect.
            if(fragment.getActivity() != null) {
               ((AppCompatActivity)fragment.requireActivity()).finish();
            }
         } else if(itemId == R.id.menu_widget_configurator_done) {
            HomeFragment homeFragment = (HomeFragment)host;
            StyleHolder features = homeFragment.buildWidgetConfig();
            if(BuildConfig.DEBUG) {
               Object widgetUserId = homeFragment.getWidgetViewModel().widgetUserId.getValue();
               Log.d("HomeFragment", "doneCustomizing: features=" + features + ", vModel.widgetUserId=" + widgetUserId);
            }

            // Nothing is saved when getContext() is null, buildWidgetConfig returns null, or
            // widgetUserId is null or fails the k0 check.
            if(homeFragment.getContext() != null && features != null) {
               CharSequence userId = (CharSequence)homeFragment.getWidgetViewModel().widgetUserId.getValue();
               boolean hasUserId = true;
               // A blank id such as "  " counts as missing, the same as null.
               if(userId == null || StringsKt.isBlank(userId)) {
                  hasUserId = false;
               }

               if(hasUserId) {
                  FragmentActivity activity = homeFragment.requireActivity();
                  Object widgetIdValue = homeFragment.getWidgetViewModel().widgetId.getValue();
                  // Throws NullPointerException if the view model holds no widget id at this
                  // point.
                  Intrinsics.checkNotNull(widgetIdValue);
                  int widgetId = ((Number)widgetIdValue).intValue();
                  if(BuildConfig.DEBUG) {
                     Log.d("e", "createWidget: id=" + widgetId);
                  }

                  // The widget is redrawn synchronously first. The data refresh then runs on the
                  // IO dispatcher in a new MainScope, which finishing the activity does not
                  // cancel.
                  WidgetUpdater.updateWidgetCore(activity, widgetId, features, false, false);
                  BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateWidgetDataCoroutine(widgetId, features, activity, null));
                  Intent intent = new Intent();
                  Object resultWidgetId = homeFragment.getWidgetViewModel().widgetId.getValue();
                  Intrinsics.checkNotNull(resultWidgetId);
                  intent.putExtra("appWidgetId", ((Number)resultWidgetId).intValue());
                  // The -1 here is Activity.RESULT_OK, and it is set before finish() so that the
                  // caller receives the intent carrying the widget id.
                  if(homeFragment.getActivity() != null) {
                     ((AppCompatActivity)homeFragment.requireActivity()).setResult(-1, intent);
                  }

                  if(homeFragment.getActivity() != null) {
                     ((AppCompatActivity)homeFragment.requireActivity()).finish();
                  }
               }
            }
         }

         // Every kind other than 0 reports each item as handled, including ids it does not
         // recognise.
         return true;
      }
   }

   @Override
   public final void onMenuClosed(Menu menu) {
   }
}
