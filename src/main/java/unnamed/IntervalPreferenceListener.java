/*
 * Handles the polling-interval list preference. It shows the label matching the chosen value as
 * the summary and saves the value under "interval". When pushertype is "http", it also stops and
 * restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2967037.CheckNewService;
import cn.ralrotra.client2967037.LocalSettingsActivity;
import cn.ralrotra.client2967037.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	/**
	 * Instantiates a new interval preference listener.
	 *
	 * @param activity
	 *            the activity
	 * @param preference
	 *            the preference
	 */
	public IntervalPreferenceListener(final LocalSettingsActivity activity, final ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		int i = 0;

		// find the label matching the chosen value
		while (i < 3 && !this.activity.intervalValues[i].equals(newValue)) {
			i++;
		}
		// The loop above compares against the first three values and leaves i at the matching
		// index. intervalValues and intervalEntries must therefore list the same choices in the
		// same order; for example a match at index 1 shows intervalEntries[1].
		this.preference.setSummary(this.activity.intervalEntries[i]);

		final SharedPreferences.Editor spe = this.activity.getSharedPreferences("cn.ralrotra.client2967037_preferences", Context.MODE_PRIVATE).edit();
		spe.putString("interval", (String) newValue);
		spe.commit();

		if (this.activity.getString(R.string.pushertype).equals("http")) {
			final Intent intent = new Intent(this.activity, CheckNewService.class);
			// Stopping before starting makes the service be created again, rather than only
			// receiving another start command while it keeps running.
			this.activity.stopService(intent);
			this.activity.startService(intent);
		}

		return true;
	}
}
