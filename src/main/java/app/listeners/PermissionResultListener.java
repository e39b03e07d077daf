/*
 * Dexter single-permission listener shared by two screens, chosen by kind. On grant, the widget
 * configurator shows the system wallpaper drawable, and the settings screen stores SHOW_CONTACTS
 * as true. On denial, the configurator only logs in debug builds, while settings unchecks its
 * contacts-names switch and stores false. When a rationale is due, both show a dialog with one OK
 * button. That button's DialogClickHandler holds the permission token, so pressing it continues
 * the request.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.preference.SwitchPreference;

import com.fentario.ilias.BuildConfig;

import com.fentario.ilias.R;
import com.fentario.ilias.activities.WidgetConfiguratorActivity;
import com.fentario.ilias.fragments.home.SettingsFragment;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.tasks.HomeSupport;

import app.prefs.AppPrefs;
import app.prefs.PrefKey;

import gms.client.DialogUtils;

public final class PermissionResultListener implements PermissionListener {
    public final Object target;
    // 0: target is a WidgetConfiguratorActivity, otherwise a SettingsFragment
    public final int kind;

    public PermissionResultListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        switch (this.kind) {
            case 0:
                // Logging happens only in debug builds. The widget screen takes no other action on
                // denial.
                if (BuildConfig.DEBUG) {
                    Log.d("WidgetConfiguratorActivity", "onStart: asking permission -> permission denied");
                    return;
                }
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // The lookup by key returns null if the screen holds no such preference. In that
                // case only the stored value below changes.
                SwitchPreference switchPreference = (SwitchPreference) settingsFragment.findPreference("settings_general_contacts_names");
                if (switchPreference != null) {
                    switchPreference.setChecked(false);
                }
                // The stored value is written only when getContext() is non-null; the switch change
                // above happens regardless.
                if (settingsFragment.getContext() != null) {
                    String str = AppPrefs.TAG;
                    // Storing false keeps the saved setting in line with the switch that was just
                    // unchecked.
                    HomeSupport.getSettingsStore(settingsFragment.requireContext()).putBoolean2(PrefKey.SHOW_CONTACTS, false);
                    return;
                }
                return;
        }
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        switch (this.kind) {
            case 0:
                if (BuildConfig.DEBUG) {
                    Log.d("WidgetConfiguratorActivity", "onStart: asking permission -> permission granted");
                }
                WidgetConfiguratorActivity widgetConfiguratorActivity = (WidgetConfiguratorActivity) this.target;
                // The application context is checked before being handed to
                // WallpaperManager.getInstance.
                if (widgetConfiguratorActivity.getApplicationContext() != null) {
                    // The wallpaper is read only after permission has been granted. A null
                    // drawable leaves the screen unchanged.
                    Drawable drawable = WallpaperManager.getInstance(widgetConfiguratorActivity.getApplicationContext()).getDrawable();
                    if (drawable != null) {
                        widgetConfiguratorActivity.showWallpaper(drawable);
                        return;
                    }
                    return;
                }
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // Only the stored flag is set to true here; the switch is left as the user set it.
                if (settingsFragment.getContext() != null) {
                    String str = AppPrefs.TAG;
                    HomeSupport.getSettingsStore(settingsFragment.requireContext()).putBoolean2(PrefKey.SHOW_CONTACTS, true);
                    return;
                }
                return;
        }
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        switch (this.kind) {
            case 0:
                if (BuildConfig.DEBUG) {
                    Log.d("WidgetConfiguratorActivity", "onStart: asking permission -> rationale should be shown");
                }
                WidgetConfiguratorActivity widgetConfiguratorActivity = (WidgetConfiguratorActivity) this.target;
                // DialogClickHandler kind 0 keeps the token, so pressing OK calls
                // continuePermissionRequest and Dexter resumes the request.
                DialogUtils.showDialog(widgetConfiguratorActivity, null, widgetConfiguratorActivity.getString(R.string.fragment_widget_configurator_home_read_storage_rationale), null, widgetConfiguratorActivity.getString(R.string.dialog_action_ok), null, new DialogClickHandler(permissionToken, 0), null, false, 2986);
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // Uses requireContext, so the fragment must be attached when this callback
                // arrives. The grant and deny paths instead check getContext first.
                DialogUtils.showDialog(settingsFragment.requireContext(), null, settingsFragment.getString(R.string.fragment_settings_general_app_contacts_name_rationale), null, settingsFragment.getString(R.string.dialog_action_ok), null, new DialogClickHandler(permissionToken, 1), null, false, 2986);
                return;
        }
    }
}
