/*
 * Shows the given text as a long-duration toast in the given context.
 */
package tv.wizzard.android.corelib;

import android.content.Context;
import android.widget.Toast;

public class LibsynToast {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
