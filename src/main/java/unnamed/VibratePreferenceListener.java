/*
 * Handles the vibrate checkbox changing. It sets the summary to the enabled or disabled string,
 * saves the boolean under "vibrate" in the app's private preferences, and returns true so the
 * checkbox accepts the change.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2967037.LocalSettingsActivity;
import cn.ralrotra.client2967037.R;

public  final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	public  VibratePreferenceListener(final LocalSettingsActivity activity,final CheckBoxPreference preference){
		this.activity=activity;
		this.preference=preference;
	}
	@Override
	public final boolean onPreferenceChange(final Preference preference,final Object newValue) {
		// newValue must be a Boolean, so this listener belongs only on a checkbox preference.
		this.preference
				.setSummary(((Boolean) newValue).booleanValue() ? this.activity
						.getString(R.string.common_enabled) : this.activity
						.getString(R.string.common_disabled));
		this.activity
				.getSharedPreferences("cn.ralrotra.client2967037_preferences",
						Context.MODE_PRIVATE).edit()
				.putBoolean("vibrate", ((Boolean) newValue).booleanValue())
				.commit();

		return true;
	}
}
