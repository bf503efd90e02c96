/*
 * Handles changes to the start-time list preference. It shows the chosen value followed by the
 * o'clock suffix string as the summary, and saves the raw value under "starttime" in the app's
 * private preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2967037.LocalSettingsActivity;
import cn.ralrotra.client2967037.R;

public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	/**
	 * Instantiates a new start time preference listener.
	 *
	 * @param activity
	 *            the activity
	 * @param preference
	 *            the preference
	 */
	public StartTimePreferenceListener(final LocalSettingsActivity activity, final ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// newValue is the selected entry's value as a String; for example "8" is shown as "8"
		// followed by the common_oclock text.
		this.preference.setSummary((String) newValue + this.activity.getString(R.string.common_oclock));

		final SharedPreferences.Editor spe = this.activity.getSharedPreferences("cn.ralrotra.client2967037_preferences", Context.MODE_PRIVATE).edit();
		spe.putString("starttime", (String) newValue);
		spe.commit();
		// Returning true lets the list preference keep the new selection.
		return true;
	}
}
