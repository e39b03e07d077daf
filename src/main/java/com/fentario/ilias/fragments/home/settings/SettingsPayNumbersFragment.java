package com.fentario.ilias.fragments.home.settings;

import e1.t_2;

public final class SettingsPayNumbersFragment extends t_2 {
    @Override
    public final void f0(String rootKey) {
        // rootKey is not used; null is passed in its place for this preference resource.
        g0(null, com.fentario.ilias.R.xml.preferences_services_pay_numbers);
    }
}
