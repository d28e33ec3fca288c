/*
 * Runs the downloads, starred and contact screens under Robolectric and checks the rows each one
 * shows and the intent a tap starts. Test data goes into the app's files dir or the default
 * SharedPreferences before the screen is built. Show 7 is the current show; show 8 supplies data
 * that must be left out (downloads, contacts) or merged in (starred). Contact tests attach the
 * fragment to a bare activity, run the main looper so onStart fills the list, and then click a
 * row.
 */
package tv.wizzard.android.corelib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.widget.ListAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The downloads, starred and contact screens. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

	/**
	 * Checks the count first, so an extra row fails even when every expected row matches.
	 */
	private static void assertRows(ListAdapter list, String... rows) {
		assertEquals(rows.length, list.getCount());
		for (int i = 0; i < rows.length; i++)
			assertEquals(rows[i], list.getItem(i));
	}

	/**
	 * Builds an intent carrying destId 7, the show every test treats as current.
	 */
	private static Intent show7(Class<?> activity) {
		return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("destId", 7);
	}

	@Test
	public void downloadsListsOnlyTheShowsFilesSorted() throws Exception {
		File downloads = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads");
		// The files are created out of order to test the sort, and show 8's file must not appear.
		for (String path : new String[] { "7/b.mp3", "7/a.mp3", "8/c.mp3" }) {
			new File(downloads, path).getParentFile().mkdirs();
			new File(downloads, path).createNewFile();
		}
		assertRows(Robolectric.buildActivity(LSDownloadsActivity.class, show7(LSDownloadsActivity.class)).setup().get()
				.getListAdapter(), "a.mp3", "b.mp3");
	}

	@Test
	public void starListShowsEveryShowsStarredTitlesWithExtras() {
		// Stores two shows' sets with titles out of order, to test both the merging and the
		// sorting.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putStringSet("7.starred", new HashSet<String>(Arrays.asList("Episode C", "Episode A")))
				.putStringSet("8.starred", new HashSet<String>(Arrays.asList("Episode B"))).commit();
		NetworkStarListActivity activity = Robolectric.buildActivity(NetworkStarListActivity.class,
				show7(NetworkStarListActivity.class)).setup().get();

		// Expects NetworkStarListActivity to place its fragment in android.R.id.content and to
		// pass its destId on as the fragment's arguments.
		ListFragment fragment = (ListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
		assertRows(fragment.getListAdapter(), "Episode A", "Episode B", "Episode C");
		assertEquals(7, fragment.getArguments().getInt("destId"));
	}

	private static Intent tap(ContactFragment fragment, Bundle arguments, int position) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		fragment.setArguments(arguments);
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// Idling runs the pending commit, so the fragment reaches onStart and has its list before
		// the click.
		shadowOf(Looper.getMainLooper()).idle();
		// The position is also passed as the row id.
		fragment.getListView().performItemClick(null, position, position);
		// Returns the intent the click started, or null if none was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void networkContactShowsGivenContactsAndDials() {
		Bundle arguments = new Bundle();
		// Only phone and website are given, so there are just two rows; the phone row comes first,
		// so position 0 dials.
		arguments.putString("networkPhone", "5551234");
		arguments.putString("networkWebsite", "http://example.com");
		NetworkContactFragment fragment = new NetworkContactFragment();
		Intent dial = tap(fragment, arguments, 0);

		assertRows(fragment.getListAdapter(), "Call", "Visit Website");
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5551234", dial.getDataString());
	}

	@Test
	public void showContactReadsItsShowAndEmails() {
		// "8.twitter" belongs to another show and must not add a row to show 7's list.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("7.phone", "5550000").putString("7.email", "show@example.com")
				.putString("8.twitter", "http://twitter.com/other").commit();
		ShowContactFragment fragment = new ShowContactFragment();
		// Position 1 is the email row: the phone row comes first, and show 7 has no twitter,
		// website or facebook value.
		Intent email = tap(fragment, show7(FragmentActivity.class).getExtras(), 1);

		assertRows(fragment.getListAdapter(), "Call the Show", "Email Show");
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:show@example.com", email.getDataString());
	}
}
