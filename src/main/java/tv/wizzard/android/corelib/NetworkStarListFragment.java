/*
 * Gathers every show's starred titles from all stored preferences into one sorted list. The list
 * is rebuilt on each onStart, so stars added while the screen was stopped appear when it comes
 * back.
 */
package tv.wizzard.android.corelib;

import android.preference.PreferenceManager;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lists the starred episodes of every show, which each show keeps as a string set of titles under
 * "<destId>.starred" in the default SharedPreferences.
 */
public class NetworkStarListFragment extends ListFragment {
  @Override
  public void onStart() {
    super.onStart();
    List<String> titles = new ArrayList<String>();
    Map<String, ?> prefs = PreferenceManager.getDefaultSharedPreferences(getActivity()).getAll();
    for (Map.Entry<String, ?> entry : prefs.entrySet()) {
      // The whole key must match: digits, a dot, then "starred". "7.starred" matches, but
      // "starred" and "7.starredX" do not. The value must also be a Set.
      if (entry.getKey().matches("\\d+\\.starred") && entry.getValue() instanceof Set) {
        for (Object title : (Set<?>) entry.getValue()) {
          // Titles starred in more than one show are kept as separate rows.
          titles.add((String) title);
        }
      }
    }
    // Sorts in natural String order, so titles from shows 7 and 8 mix into one sequence: A, B, C.
    Collections.sort(titles);
    setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles));
  }
}
