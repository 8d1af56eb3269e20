package com.valrotia.renewableenergycalculators;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen. Its values land in the default shared preferences, where progressmonitor reads
 * them.
 */
public class PreferencesActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys in R.xml.preferences must match the keys progressmonitor reads, such as
        // system_total_cost.
        addPreferencesFromResource(R.xml.preferences);
    }
}
