/*
 * Keeps one count that all instances share, raised in activityStarted and lowered in
 * activityEnded.
 */
package tv.wizzard.android.corelib;

import android.app.Activity;

/**
 * Counts the started activities; each activity calls it from onStart and onStop.
 */
public class ResumeManager {

	/**
	 * The field is static, so each new ResumeManager() that an activity creates updates the same
	 * count.
	 */
	static int startedActivities;

	public void activityStarted(Activity activity) {
		startedActivities++;
	}

	public void activityEnded(Activity activity) {
		startedActivities--;
	}
}
