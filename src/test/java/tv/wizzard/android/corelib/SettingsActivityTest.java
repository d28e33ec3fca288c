/*
 * Checks SettingsActivity for show 7 under Robolectric. The Facebook entry's title follows
 * sign-in, the account entry appears only for a premium archive state, and the playback title
 * follows the pick and survives a restart. The per-show checkboxes write their own keys, and the
 * downloads entry starts LSDownloadsActivity with the show. Each start() builds a new activity, so
 * state passes between starts only through the default SharedPreferences.
 */
package tv.wizzard.android.corelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class SettingsActivityTest {

	/**
	 * This is the same preference store the activity reads, so writes made here are seen by later
	 * start() calls.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	private SettingsActivity start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("destId", 7);
		return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
	}

	private static void click(Preference pref) {
		// Calls the listener directly instead of clicking a view, then idles the main looper so
		// queued work such as showing a dialog completes.
		pref.getOnPreferenceClickListener().onPreferenceClick(pref);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void facebookTitleFollowsLoginAndLogout() {
		SettingsActivity activity = start();
		Preference facebook = activity.findPreference("facebookPref");
		assertEquals(activity.getString(R.string.menu_fb_account_login), facebook.getTitle());
		// Each click flips the sign-in state, so two clicks bring back the login title.
		click(facebook);
		assertEquals(activity.getString(R.string.menu_fb_account_logout), facebook.getTitle());
		click(facebook);
		assertEquals(activity.getString(R.string.menu_fb_account_login), facebook.getTitle());
	}

	@Test
	public void accountEntryOnlyForPremiumOpensDialog() {
		// With no "7.archiveState" stored, the show's archive state is empty and the entry is
		// absent.
		assertNull(start().findPreference("loginPref"));

		prefs.edit().putString("7.archiveState", "premium").commit();
		// A new start() is needed so the premium state stored above is read when the screen is
		// built.
		click(start().findPreference("loginPref"));
		// "My Account" is the title of the dialog from LSAccountManager.displayManagementDialog.
		assertEquals("My Account", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void continuousPlaybackTitleFollowsPickAndIsSaved() {
		ListPreference playback = (ListPreference) start().findPreference("7.continuousPlayback");
		assertEquals("Off", playback.getTitle());
		// Copies the framework's rule that the value is stored only when the change listener
		// returns true.
		if (playback.getOnPreferenceChangeListener().onPreferenceChange(playback, "newer"))
			playback.setValue("newer");
		assertEquals("Play Newer Episodes", playback.getTitle());

		// A new activity reads the saved "newer" back from preferences, which shows it was stored.
		assertEquals("Play Newer Episodes", start().findPreference("7.continuousPlayback").getTitle());
	}

	@Test
	public void checkboxesAreSavedPerShow() {
		SettingsActivity activity = start();
		for (String key : new String[] { "7.downloadStarred", "7.highQuality", "7.darkenPlayed" }) {
			((CheckBoxPreference) activity.findPreference(key)).setChecked(false);
			// The default is true, so reading false proves the unchecked state was written under
			// that exact key.
			assertFalse(prefs.getBoolean(key, true));
		}
	}

	@Test
	public void downloadsEntryStartsDownloadsWithShow() {
		SettingsActivity activity = start();
		click(activity.findPreference("downloadsPref"));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(LSDownloadsActivity.class.getName(), started.getComponent().getClassName());
		// The show's destId 7 must be passed on to the downloads screen.
		assertEquals(7, started.getIntExtra("destId", 0));
	}
}
