/*
 * Reads one show's fields from preferences. Each getter builds its key from the destId and a field
 * name, and returns an empty string when nothing is stored.
 */
package tv.wizzard.android.corelib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * A show's details, read from the default SharedPreferences under "<destId>.<name>".
 */
public class LSShow {

	private final SharedPreferences mPrefs;
	private final int mDestId;

	public LSShow(Context context, int destId) {
		mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		mDestId = destId;
	}

	public int getDestId() {
		return mDestId;
	}

	private String get(String name) {
		// For example, destId 7 and "phone" read the key "7.phone". A missing key gives "", so
		// callers test for emptiness rather than null.
		return mPrefs.getString(mDestId + "." + name, "");
	}

	public String getArchiveState() {
		return get("archiveState");
	}

	public String getPhone() {
		return get("phone");
	}

	public String getTwitter() {
		return get("twitter");
	}

	public String getWebsite() {
		return get("website");
	}

	public String getFacebook() {
		return get("facebook");
	}

	public String getEmail() {
		return get("email");
	}
}
