/*
 * Sends error messages to the Android log under one fixed tag.
 */
package tv.wizzard.android.corelib;

import android.util.Log;

public class LSLog {

	private static final String TAG = "corelib";

	public static void e(String message) {
		Log.e(TAG, message);
	}
}
