/*
 * Reacts to the background-notification checkbox changing. It starts or stops the background
 * service picked by the pushertype string resource, updates the checkbox summary, and stores the
 * new state under "bgnotification" in the app's private preferences file. A pushertype of "http"
 * selects CheckNewService and "socket" selects TuisongService. Any other value starts or stops
 * neither, though the summary and the stored flag still change.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2967037.CheckNewService;
import cn.ralrotra.client2967037.LocalSettingsActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotifyPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	/**
	 * Instantiates a new background notify preference listener.
	 *
	 * @param activity
	 *            the activity
	 * @param preference
	 *            the preference
	 */
	public BackgroundNotifyPreferenceListener(final LocalSettingsActivity activity, final CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// The editor is opened once, before branching, so both branches write through it; commit
		// writes synchronously before the method returns.
		final SharedPreferences.Editor spe = this.activity.getSharedPreferences("cn.ralrotra.client2967037_preferences", Context.MODE_PRIVATE).edit();

		// newValue is cast straight to Boolean, so this listener only fits a CheckBoxPreference;
		// any other value type would throw ClassCastException.
		if (((Boolean) newValue).booleanValue()) {
			if (this.activity.getString(R.string.pushertype).equals("http")) {
				this.activity.startService(new Intent(this.activity, CheckNewService.class));
			}
			if (this.activity.getString(R.string.pushertype).equals("socket")) {
				this.activity.startService(new Intent(this.activity, TuisongService.class));
			}
			this.preference.setSummary(this.activity.getString(R.string.common_enabled));
			spe.putBoolean("bgnotification", true);
			spe.commit();
		} else {
			if (this.activity.getString(R.string.pushertype).equals("http")) {
				this.activity.stopService(new Intent(this.activity, CheckNewService.class));
			}
			if (this.activity.getString(R.string.pushertype).equals("socket")) {
				this.activity.stopService(new Intent(this.activity, TuisongService.class));
			}
			this.preference.setSummary(this.activity.getString(R.string.common_disabled));
			spe.putBoolean("bgnotification", false);
			spe.commit();
		}
		// Returning true lets the preference framework accept the new checked state, so the
		// checkbox shows it.
		return true;
	}
}
