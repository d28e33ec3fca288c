/*
 * Supplies the continuous playback choice for a settings list. It gives the per-show key, the
 * allowed values with their display texts at matching indexes, and the stored choice or the
 * default.
 */
package tv.wizzard.android.corelib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The continuous playback setting, kept per show in the default SharedPreferences.
 */
public class PlaythroughManager {

	private final SharedPreferences mPrefs;

	public PlaythroughManager(Context context) {
		mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public String getPreferencesKey(LSShow show) {
		return show.getDestId() + ".continuousPlayback";
	}

	public String[] getSettingValues() {
		// The order must match getSettingDescriptions index for index; for example, "newer" pairs
		// with "Play Newer Episodes".
		return new String[] { "off", "newer", "older" };
	}

	public String[] getSettingDescriptions() {
		return new String[] { "Off", "Play Newer Episodes", "Play Older Episodes" };
	}

	public String getDefaultValue() {
		return "off";
	}

	public String getPlaythroughCurrentSetting(LSShow show) {
		// For example, show 7 reads "7.continuousPlayback" and gives "off" when nothing has been
		// saved.
		return mPrefs.getString(getPreferencesKey(show), getDefaultValue());
	}
}
