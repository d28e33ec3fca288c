/*
 * Builds a list of contact rows from values and titles that a subclass supplies, and opens the
 * matching contact when a row is tapped. Each non-empty value adds a title and an Intent at the
 * same index, so the row at position n starts the nth intent. onStart first sets show from the
 * "destId" argument, using 0 when there are no arguments, and then rebuilds both lists.
 */
package tv.wizzard.android.corelib;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the contacts that have a value, by their titles; a tap opens that contact.
 */
public abstract class ContactFragment extends ListFragment {
  protected LSShow show;
  /**
   * Runs in step with the adapter's titles: index i of each describes the same row.
   */
  private final List<Intent> mContactIntents = new ArrayList<Intent>();

  public abstract String getPhone();

  public abstract String getTwitter();

  public abstract String getWebsite();

  public abstract String getFacebook();

  public abstract String getEmail();

  public abstract String getPhoneTitle();

  public abstract String getTwitterTitle();

  public abstract String getWebsiteTitle();

  public abstract String getFacebookTitle();

  public abstract String getEmailTitle();

  @Override
  public void onStart() {
    super.onStart();
    Bundle arguments = getArguments();
    // Set first: ShowContactFragment's getters read it.
    show = new LSShow(getActivity(), arguments == null ? 0 : arguments.getInt("destId"));

    List<String> titles = new ArrayList<String>();
    // onStart runs again on every restart; without the clear, intents from earlier starts would
    // stay at the front and no longer match the rows.
    mContactIntents.clear();
    addContact(titles, getPhoneTitle(), getPhone(), Intent.ACTION_DIAL, "tel:");
    // These three use an empty scheme, so the stored value must already be a full URI.
    addContact(titles, getTwitterTitle(), getTwitter(), Intent.ACTION_VIEW, "");
    addContact(titles, getWebsiteTitle(), getWebsite(), Intent.ACTION_VIEW, "");
    addContact(titles, getFacebookTitle(), getFacebook(), Intent.ACTION_VIEW, "");
    addContact(titles, getEmailTitle(), getEmail(), Intent.ACTION_SENDTO, "mailto:");
    setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles));
  }

  private void addContact(List<String> titles, String title, String value, String action, String scheme) {
    // A null or empty value adds no row. For example, phone "5551234" with scheme "tel:" gives the
    // Uri "tel:5551234" under ACTION_DIAL.
    if (value != null && value.length() > 0) {
      titles.add(title);
      mContactIntents.add(new Intent(action, Uri.parse(scheme + value)));
    }
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id) {
    // The position indexes straight into mContactIntents because every row and its intent were
    // added together.
    startActivity(mContactIntents.get(position));
  }
}
