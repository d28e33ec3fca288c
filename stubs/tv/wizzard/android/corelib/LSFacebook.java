/*
 * Stand-in for the Facebook sign-in service, which is not rebuilt here: it only keeps a logged-in
 * flag in the default SharedPreferences and tells the facebookEvent when it changes.
 */
package tv.wizzard.android.corelib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class LSFacebook {

	private static final String LOGGED_IN_KEY = "facebookLoggedIn";

	private final SharedPreferences mPrefs;
	private final facebookEvent mEvent;

	public LSFacebook(Context context, LSShow show, facebookEvent event) {
		mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		mEvent = event;
	}

	public boolean loggedIn() {
		return mPrefs.getBoolean(LOGGED_IN_KEY, false);
	}

	public void doLogin() {
		mPrefs.edit().putBoolean(LOGGED_IN_KEY, true).commit();
		mEvent.loggedIn();
	}

	public void doLogout() {
		mPrefs.edit().putBoolean(LOGGED_IN_KEY, false).commit();
		mEvent.loggedOut();
	}
}
