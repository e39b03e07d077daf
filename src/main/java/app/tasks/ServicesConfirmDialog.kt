package app.tasks

import com.fentario.ilias.fragments.home.ServicesFragment
import model.OptionDataCeilingKey
import model.OptionKey
import model.OptionKey2
import model.OptionPayNumbersKey
import model.ServiceKey

/**
 * The confirm dialog as the switch listeners ask for it (named arguments, absent keys null), over
 * ServicesFragment.showConfirmDialog.
 */
internal fun ServicesFragment.showConfirmDialog(
    key: String?,
    title: String,
    summary: String,
    type: ServiceType,
    option: OptionKey? = null,
    payNumbersOption: OptionPayNumbersKey? = null,
    dataCeilingOption: OptionDataCeilingKey? = null,
    seaRoamingOption: OptionKey2? = null,
    service: ServiceKey? = null,
    checked: Boolean,
    onChanged: ServicesToggleHandler? = null,
) = ServicesFragment.showConfirmDialog(
    this, key, title, summary, type, option, payNumbersOption, dataCeilingOption, seaRoamingOption, service, checked, onChanged, 0
)
