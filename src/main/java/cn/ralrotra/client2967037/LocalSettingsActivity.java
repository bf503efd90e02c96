/*
 * Loads the preference screen from R.xml.local_settings, finds its five entries by key and gives
 * each one, with this activity, to its own change listener. The interval's value and label arrays
 * go into public fields, where code holding this activity can reach them. Summaries are set once
 * here from the stored values, and anything shown after a change is left to the listeners.
 */
package cn.ralrotra.client2967037;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * Settings kept on this device: background notices on or off, how often they are checked, the
 * hours they may come in, and whether they vibrate. Each shows its stored choice as its summary.
 */
public class LocalSettingsActivity extends PreferenceActivity {

    public CharSequence[] intervalValues;
    public CharSequence[] intervalEntries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.local_settings);
        CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
        ListPreference interval = (ListPreference) findPreference("interval");
        ListPreference startTime = (ListPreference) findPreference("starttime");
        ListPreference endTime = (ListPreference) findPreference("endtime");
        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        // Read after the XML is loaded; the two arrays are parallel, so the label at index i names
        // the value at index i.
        intervalValues = interval.getEntryValues();
        intervalEntries = interval.getEntries();
        notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));
        interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
        startTime.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, startTime));
        endTime.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, endTime));
        vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
        // The checkbox summary is the enabled or the disabled string, picked by the stored state.
        notify.setSummary(getString(notify.isChecked() ? R.string.common_enabled : R.string.common_disabled));
        // getEntry gives the label for the stored value, or null when no value matches.
        interval.setSummary(interval.getEntry());
        // The stored hour string is followed by the o'clock string, so a stored 8 shows as 8 with
        // that suffix.
        startTime.setSummary(startTime.getValue() + getString(R.string.common_oclock));
        endTime.setSummary(endTime.getValue() + getString(R.string.common_oclock));
        vibrate.setSummary(getString(vibrate.isChecked() ? R.string.common_enabled : R.string.common_disabled));
    }
}
