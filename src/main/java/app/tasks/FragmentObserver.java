/*
 * One LiveData observer reused by three screens, where kind decides how the emitted value is cast
 * and applied. Kind 0 writes account money and phone number into the balance screen. Kind 1 pushes
 * line settings into every option and service preference of the services screen. Any other kind
 * sets the label of the pro screen's buy button. The fragment passed in must match kind, and null
 * values are ignored for kinds 0 and 1.
 */
package app.tasks;

import android.util.Log;
import android.widget.TextView;

import com.fentario.ilias.databinding.FragmentBalanceBinding;

import app.cache.GeneralInfoRoom;
import app.database.dao.LayoutBinding;
import app.cache.LineSettings;

import com.fentario.ilias.R;
import com.fentario.ilias.fragments.home.BalanceFragment;
import com.fentario.ilias.fragments.home.ServicesFragment;
import com.fentario.ilias.fragments.others.ProFragment;
import com.google.android.material.button.MaterialButton;

import model.OptionDataCeilingKey;
import model.OptionKey;
import model.OptionKey2;
import model.OptionPayNumbersKey;
import model.ServiceKey;
import com.fentario.ilias.BuildConfig;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentObserver implements Observer {
    public final Fragment fragment;
    public final int kind;

    public FragmentObserver(int kind, Fragment obj) {
        this.kind = kind;
        this.fragment = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                BalanceFragment balanceFragment = (BalanceFragment) this.fragment;
                GeneralInfoRoom generalInfo = (GeneralInfoRoom) obj;
                int i = BalanceFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
                if (generalInfo != null) {
                    // The binding is checked for null on each access, so an update that arrives
                    // while the binding is null throws instead of writing.
                    FragmentBalanceBinding binding = balanceFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextView) binding.fragmentHomeUserDataMoney).setText(generalInfo.money);
                    FragmentBalanceBinding binding2 = balanceFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((TextView) binding2.fragmentHomeUserDataPhone).setText(generalInfo.phoneNumber);
                }
                break;
            case 1:
                ServicesFragment servicesFragment = (ServicesFragment) this.fragment;
                LineSettings lineSettings = (LineSettings) obj;
                int noOffset = ServicesFragment.NO_OFFSET;
                Intrinsics.checkNotNullParameter(servicesFragment, "this$0");
                // This log runs only in debug builds and records whether the settings were null.
                if (BuildConfig.DEBUG) Log.d("ServicesFragment", "vModel.optionsAndServices.observe: changed, null=" + (lineSettings == null));
                if (lineSettings != null) {
                    // The four switch options come first; visual voice mail is the only one passed
                    // true as the second argument.
                    servicesFragment.updateHomeSwitch(OptionKey.options_last_numbers, false, lineSettings);
                    servicesFragment.updateHomeSwitch(OptionKey.options_phone_book_publishing, false, lineSettings);
                    servicesFragment.updateHomeSwitch(OptionKey.options_unlock_marketing, false, lineSettings);
                    servicesFragment.updateHomeSwitch(OptionKey.options_visual_voice_mail, true, lineSettings);
                    // Service switches use the static helper, which takes the fragment explicitly;
                    // each call reads its own key from the same LineSettings.
                    ServicesFragment.updateServiceSwitch(servicesFragment, ServiceKey.services_block_unknown_numbers, lineSettings);
                    ServicesFragment.updateServiceSwitch(servicesFragment, ServiceKey.services_forward_voicemail_abroad, lineSettings);
                    ServicesFragment.updateServiceSwitch(servicesFragment, ServiceKey.services_call_transfer_protection, lineSettings);
                    ServicesFragment.updateServiceSwitch(servicesFragment, ServiceKey.services_user_not_available, lineSettings);
                    ServicesFragment.updateServiceSwitch(servicesFragment, ServiceKey.services_block_fast_calling, lineSettings);
                    ServicesFragment.updateServiceSwitch(servicesFragment, ServiceKey.services_calls_sms_mms_filter, lineSettings);
                    // Pay-numbers, data-ceiling and sea-roaming preferences follow, each keyed by
                    // its own enum constant, so a new preference needs its own line here.
                    servicesFragment.updatePayNumbersPreference(OptionPayNumbersKey.options_pay_numbers_price, lineSettings);
                    servicesFragment.updatePayNumbersPreference(OptionPayNumbersKey.options_pay_numbers_bank, lineSettings);
                    servicesFragment.updatePayNumbersPreference(OptionPayNumbersKey.options_pay_numbers_premium, lineSettings);
                    servicesFragment.updateDataCeilingPreference(OptionDataCeilingKey.options_data_ceiling_price, lineSettings);
                    servicesFragment.updateDataCeilingPreference(OptionDataCeilingKey.options_data_ceiling_roaming, lineSettings);
                    servicesFragment.updateDataCeilingPreference(OptionDataCeilingKey.options_data_ceiling_billing, lineSettings);
                    servicesFragment.updateDataCeilingPreference(OptionDataCeilingKey.options_data_ceiling_fairuse, lineSettings);
                    servicesFragment.updateSeaRoamingPreference(OptionKey2.options_sea_roaming_price, lineSettings);
                    servicesFragment.updateSeaRoamingPreference(OptionKey2.options_sea_roaming_activated, lineSettings);
                }
                break;
            default:
                // Every kind other than 0 or 1 lands here, so an unexpected kind is also cast to
                // the pro screen.
                ProFragment proFragment = (ProFragment) this.fragment;
                String str = (String) obj;
                int i0 = ProFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(proFragment, "this$0");
                // A null or empty price falls back to the plain buy label; otherwise the price
                // string, such as "9.99", is passed as the format argument of
                // fragment_pro_buy_button_price.
                if (!(str == null || str.length() == 0)) {
                    LayoutBinding proBinding = proFragment.binding;
                    Intrinsics.checkNotNull(proBinding);
                    ((MaterialButton) proBinding.buyButton).setText(proFragment.getString(R.string.fragment_pro_buy_button_price, str));
                } else {
                    LayoutBinding proBinding2 = proFragment.binding;
                    Intrinsics.checkNotNull(proBinding2);
                    ((MaterialButton) proBinding2.buyButton).setText(proFragment.getString(R.string.fragment_pro_buy_button));
                }
                break;
        }
    }
}
