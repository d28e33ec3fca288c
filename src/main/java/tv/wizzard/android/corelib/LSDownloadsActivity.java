/*
 * Shows the file names in the show's download folder, sorted by name, and takes the show from the
 * "destId" extra (0 if it is absent). onStart and onStop report to ResumeManager so the shared
 * count goes up and down in pairs.
 */
package tv.wizzard.android.corelib;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.Arrays;

/**
 * Lists the names of the show's downloaded episode files, kept in "downloads/<destId>" under
 * getFilesDir().
 */
public class LSDownloadsActivity extends ListActivity {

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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		File folder = new File(getFilesDir(), "downloads/" + getIntent().getIntExtra("destId", 0));
		// A missing folder gives an empty array, so the sort and the adapter still get an array.
		String[] names = folder.exists() ? folder.list() : new String[0];
		// Uses String order, so "a.mp3" comes before "b.mp3" whatever order the file system lists
		// them in.
		Arrays.sort(names);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}
}
