package app.tasks;

import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.n4_2;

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
import modules.BuildConfig;

/**
 * Kind picks the fragment type: 0 balance, 1 services, any other the pro screen. The stored
 * fragment must match, or the cast throws.
 */
public final class FragmentObserver implements androidx.lifecycle.c0_2 {
    public final androidx.fragment.app.a0_2 fragment;
    public final int kind;

    public FragmentObserver(int kind, androidx.fragment.app.a0_2 obj) {
        this.kind = kind;
        this.fragment = obj;
    }

    @Override
    public final void b(Object obj) {
        switch (this.kind) {
            case 0:
                BalanceFragment balanceFragment = (BalanceFragment) this.fragment;
                GeneralInfoRoom generalInfo = (GeneralInfoRoom) obj;
                int i = BalanceFragment.ZERO_VALUE;
                helpers.Checks.checkParameter("this$0", balanceFragment);
                // A null value leaves the text views as they were.
                if (generalInfo != null) {
                    n4_2 binding = balanceFragment.binding;
                    // The binding must be set when a value arrives, that is, while the view
                    // exists.
                    helpers.Checks.checkNotNull(binding);
                    ((TextView) binding.j).setText(generalInfo.money);
                    n4_2 binding2 = balanceFragment.binding;
                    helpers.Checks.checkNotNull(binding2);
                    ((TextView) binding2.l).setText(generalInfo.phoneNumber);
                }
                break;
            case 1:
                ServicesFragment servicesFragment = (ServicesFragment) this.fragment;
                LineSettings lineSettings = (LineSettings) obj;
                int noOffset = ServicesFragment.NO_OFFSET;
                helpers.Checks.checkParameter("this$0", servicesFragment);
                // Logs only in debug builds, noting whether the value was null.
                if (BuildConfig.DEBUG) Log.d("ServicesFragment", "vModel.optionsAndServices.observe: changed, null=" + (lineSettings == null));
                // A null settings value leaves every preference untouched; otherwise each key
                // below is refreshed from the same settings object.
                if (lineSettings != null) {
                    servicesFragment.updateHomeSwitch(OptionKey.options_last_numbers, false, lineSettings);
                    servicesFragment.updateHomeSwitch(OptionKey.options_phone_book_publishing, false, lineSettings);
                    servicesFragment.updateHomeSwitch(OptionKey.options_unlock_marketing, false, lineSettings);
                    // Visual voicemail is the only option passed true here.
                    servicesFragment.updateHomeSwitch(OptionKey.options_visual_voice_mail, true, lineSettings);
                    ServicesFragment.updateServiceSwitch(servicesFragment, ServiceKey.services_block_unknown_numbers, lineSettings);
                    ServicesFragment.updateServiceSwitch(servicesFragment, ServiceKey.services_forward_voicemail_abroad, lineSettings);
                    ServicesFragment.updateServiceSwitch(servicesFragment, ServiceKey.services_call_transfer_protection, lineSettings);
                    ServicesFragment.updateServiceSwitch(servicesFragment, ServiceKey.services_user_not_available, lineSettings);
                    ServicesFragment.updateServiceSwitch(servicesFragment, ServiceKey.services_block_fast_calling, lineSettings);
                    ServicesFragment.updateServiceSwitch(servicesFragment, ServiceKey.services_calls_sms_mms_filter, lineSettings);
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
                ProFragment proFragment = (ProFragment) this.fragment;
                String str = (String) obj;
                int i0 = ProFragment.INITIAL_VALUE;
                helpers.Checks.checkParameter("this$0", proFragment);
                // A null or empty price falls back to the plain button label; otherwise the price
                // is placed into the label.
                if (!(str == null || str.length() == 0)) {
                    LayoutBinding proBinding = proFragment.binding;
                    helpers.Checks.checkNotNull(proBinding);
                    ((MaterialButton) proBinding.buyButton).setText(proFragment.getString(R.string.fragment_pro_buy_button_price, str));
                } else {
                    LayoutBinding proBinding2 = proFragment.binding;
                    helpers.Checks.checkNotNull(proBinding2);
                    ((MaterialButton) proBinding2.buyButton).setText(proFragment.getString(R.string.fragment_pro_buy_button));
                }
                break;
        }
    }
}
