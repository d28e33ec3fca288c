/*
 * Stand-in for the account sign-in service, which is not rebuilt here: its management dialog only
 * says that account sign-in is not available.
 */
package tv.wizzard.android.corelib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class LSAccountManager {

	private static final LSAccountManager sInstance = new LSAccountManager();

	public static LSAccountManager getInstance() {
		return sInstance;
	}

	public void displayManagementDialog(Activity activity, LSShow show, boolean option,
			DialogInterface.OnDismissListener listener) {
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle("My Account")
				.setMessage("Account sign-in is not available here.")
				.setPositiveButton(android.R.string.ok, null)
				.create();
		dialog.setOnDismissListener(listener);
		dialog.show();
	}
}
