/*
 * Settings screen for one show, chosen by the destId intent extra. It loads the XML preferences
 * and then wires a Facebook login toggle, an account entry for premium shows, a per-show
 * continuous-playback list, three per-show checkboxes and a link to the downloads screen.
 * LSFacebook reports login changes through loggedIn and loggedOut, which retitle the Facebook item
 * on the UI thread.
 */
package tv.wizzard.android.corelib;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;

public class SettingsActivity extends PreferenceActivity implements facebookEvent {

	private LSShow show;
	private LSFacebook mFacebook;
	
	@Override
	protected void onStart() {
		super.onStart();
		new ResumeManager().activityStarted(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		new ResumeManager().activityEnded(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);

		// A missing destId extra falls back to 0; the show's destId later prefixes the per-show
		// preference keys.
		show = new LSShow(this, getIntent().getIntExtra("destId", 0));

		// This activity is passed as the facebookEvent listener, so login changes call back into
		// loggedIn and loggedOut.
		mFacebook = new LSFacebook(this, show, this);

		// Sets the Facebook item's title from the current login state before any click can change
		// it.
		updateMenu();

		Preference facebookPref = findPreference("facebookPref");
		facebookPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// A click toggles the state: it logs out when logged in and otherwise starts
				// login, and the title is updated later by the callbacks.
				if (mFacebook.loggedIn())
					mFacebook.doLogout();
				else
					mFacebook.doLogin();
				
				return true;
			}
		});
		
		String archiveState = show.getArchiveState();
		
		Preference loginPref = findPreference("loginPref");
		PreferenceCategory accountCategory = (PreferenceCategory) findPreference("pref_accounts");
		
		// Only premium shows keep the login entry; for any other state it is removed from the
		// accounts category.
		if (archiveState.equals("premium")) {
			loginPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					// If opening the account dialog throws, the error is logged and the user is
					// told to reach the account screen through the menu.
					try {
						LSAccountManager.getInstance().displayManagementDialog(SettingsActivity.this, show, false, null);
					} catch (Exception e) {
						LSLog.e("Error launching account manager: " + e);
						LibsynToast.show(SettingsActivity.this, "Problem displaying account manager.  Please navigate to MENU-->My Account.");
					}

					return true;
				}
			});
		} else {
			accountCategory.removePreference(loginPref);
		}
		
		PreferenceCategory continuousPlaybackCategory = (PreferenceCategory) findPreference("continuous_playback_category_pref");

		// Built in code because its key depends on the show; PlaythroughManager supplies the key,
		// descriptions, values and default.
		ListPreference continuousPlaybackPreference = new ListPreference(this);
		PlaythroughManager ptManager = new PlaythroughManager(this);
		String prefKey = ptManager.getPreferencesKey(show);
		continuousPlaybackPreference.setKey(prefKey);
		continuousPlaybackPreference.setEntries(ptManager.getSettingDescriptions());
		continuousPlaybackPreference.setEntryValues(ptManager.getSettingValues());
		continuousPlaybackPreference.setDefaultValue(ptManager.getDefaultValue());

		String continuousPlaybackValue = ptManager.getPlaythroughCurrentSetting(show);
		// The title shows the description of the current setting, so the current value must be one
		// of the entry values for this index to be valid.
		continuousPlaybackPreference.setTitle(continuousPlaybackPreference.getEntries()[continuousPlaybackPreference.findIndexOfValue(continuousPlaybackValue)]);  
		continuousPlaybackPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {

			     final String nv = (String) newValue;
			     PlaythroughManager ptManager = new PlaythroughManager(SettingsActivity.this);
			     String prefKey = ptManager.getPreferencesKey(show);
			     // Retitles only when the changed preference carries this show's key, mapping the
			     // new value back to its description.
			     if (preference.getKey().equals(prefKey)) {
			    	 ListPreference continuousPlayList = (ListPreference) preference;
			    	 continuousPlayList.setTitle(continuousPlayList.getEntries()[continuousPlayList.findIndexOfValue(nv)]);
			     }
			     
			     // Returning true accepts the change so the new value is stored.
			     return true;
			}
		});
		
		continuousPlaybackCategory.addPreference(continuousPlaybackPreference); 
		PreferenceCategory targetCategory = (PreferenceCategory) findPreference("category_pref");

		CheckBoxPreference downloadStarredPreference = new CheckBoxPreference(this);
		// Per-show key, e.g. destId 42 gives "42.downloadStarred"; the highQuality and
		// darkenPlayed keys follow the same pattern.
		prefKey = show.getDestId() + ".downloadStarred";
		downloadStarredPreference.setKey(prefKey);
		downloadStarredPreference.setTitle("Download Starred");
		downloadStarredPreference.setSummary("Immediately downloads starred episodes");
		downloadStarredPreference.setChecked(true);
		targetCategory.addPreference(downloadStarredPreference);
		
		CheckBoxPreference highQualityPreference = new CheckBoxPreference(this);
		prefKey = show.getDestId() + ".highQuality";
		highQualityPreference.setKey(prefKey);
		highQualityPreference.setTitle("High Quality Playback");
		highQualityPreference.setSummary("May cause playback stuttering");
		highQualityPreference.setChecked(true);
		targetCategory.addPreference(highQualityPreference);
		
		CheckBoxPreference darkenPlayedPreference = new CheckBoxPreference(this);
		prefKey = show.getDestId() + ".darkenPlayed";
		darkenPlayedPreference.setKey(prefKey);
		darkenPlayedPreference.setTitle("Darken Played");
		darkenPlayedPreference.setChecked(true);
		targetCategory.addPreference(darkenPlayedPreference);

		Preference downloadsPref = findPreference("downloadsPref");

		downloadsPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// The downloads screen receives the same destId, so it opens for this show.
				Intent i = new Intent(SettingsActivity.this, LSDownloadsActivity.class);
				i.putExtra("destId", show.getDestId());
				startActivity(i);

				return true;
			}
		});
	}

	/**
	 * Update the Facebook menu item depending on the user's status.
	 */
	@SuppressWarnings("deprecation")
	private void updateMenu() {
		Preference facebookPref = findPreference("facebookPref");
		// Skips the update when the preference is not in the loaded hierarchy.
		if (facebookPref != null) {
			if (mFacebook.loggedIn())
				facebookPref.setTitle(R.string.menu_fb_account_logout);
			else
				facebookPref.setTitle(R.string.menu_fb_account_login);
		}
	}

	/**
	 * A callback method for the Facebook menu item handler. Updates the menu
	 * item.
	 */
	@Override
	public void loggedIn() {
		Runnable run = new Runnable() {
			@Override
			public void run() {
				updateMenu();
			}
		};

		// runOnUiThread makes the title change run on the UI thread, whichever thread fires the
		// callback.
		runOnUiThread(run);
	}

	/**
	 * A callback method for the Facebook menu item handler. Updates the menu
	 * item.
	 */
	@Override
	public void loggedOut() {
		Runnable run = new Runnable() {
			@Override
			public void run() {
				updateMenu();
			}
		};

		runOnUiThread(run);
	}
}
