/*
 * Shows the intruder settings screen and saves each change to storage as soon as it is made.
 * onCreate loads the preferences from XML, replaces their shown state with stored values, and
 * registers the fragment as change listener on the three editable entries. onPreferenceChange then
 * picks the store to write by the preference key. A click on the help entry calls back into the
 * host activity, so the fragment must be attached to an IntruderSettingActivity.
 */
package com.valvatec.lock;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.util.Log;

import com.applock.security.password.master.R;
import com.valvatec.lock.meta.Pref;

public class IntruderSettingActivity$SettingFragment extends PreferenceFragment
        implements Preference.OnPreferenceChangeListener
{
    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.intruder_settings);
        CheckBoxPreference checkboxPreference = (CheckBoxPreference)findPreference("_setting_intruder_");
        // The checked states and the slot's value and summary are read from storage, not from the
        // XML defaults.
        checkboxPreference.setChecked(Pref.isIntruderEnabled());
        checkboxPreference.setOnPreferenceChangeListener(this);
        Preference preference =  findPreference("_setting_isl_");
        // The stored slot is used directly as an index into the intruder_slot array, so it must
        // lie in 0..length-1; for example, slot 2 shows the third label as the summary.
        preference.setSummary(getResources().getStringArray(R.array.intruder_slot)[com.valvatec.data.Preference.getIntruderSlot()]);
        ((ListPreference) preference).setValue("" + com.valvatec.data.Preference.getIntruderSlot());
        preference.setOnPreferenceChangeListener(this);
        CheckBoxPreference shutterPreference = (CheckBoxPreference)findPreference("_setting_shutter_");
        shutterPreference.setChecked(com.valvatec.data.Preference.isShutterEnabled());
        shutterPreference.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue)
    {
        switch(preference.getKey())
        {
            case "_setting_intruder_":
                boolean checked = (Boolean) newValue;
                Pref.setIntruderEnabled(checked);
                break;
            case "_setting_isl_":
                ListPreference listPreference = (ListPreference)preference;
                String value = (String) newValue;
                // Integer.parseInt throws NumberFormatException if the entry value is not a
                // decimal number.
                int slot = Integer.parseInt(value);
                listPreference.setValue(value);
                com.valvatec.data.Preference.setIntruderSlot(slot);
                Log.i("aaaaaa", "--------------" + slot);
                // The value is set first so that getEntry returns the label of the newly chosen
                // slot rather than the old one.
                listPreference.setSummary(listPreference.getEntry());
                break;
            case "_setting_shutter_":
                boolean shutter = (Boolean) newValue;
                com.valvatec.data.Preference.setShutterEnabled(shutter);
                break;
        }
        // Returning true also lets the framework store the new value in its own preference.
        return true;
    }


    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference)
    {
        String key = preference.getKey();
        switch(key)
        {
            case "_setting_help_":
                ((IntruderSettingActivity)getActivity()).showTutorialDialog();
                break;
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}
