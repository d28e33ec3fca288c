/*
 * Contact screen that reads each contact value from the show field inherited from ContactFragment
 * and pairs it with a fixed button title, two of which name the show.
 */
package tv.wizzard.android.corelib;

public class ShowContactFragment extends ContactFragment {
  @Override
  public String getPhone() {
    return show.getPhone();
  }

  @Override
  public String getTwitter() {
    return show.getTwitter();
  }

  @Override
  public String getWebsite() {
    return show.getWebsite();
  }

  @Override
  public String getFacebook() {
    return show.getFacebook();
  }

  @Override
  public String getEmail() {
    return show.getEmail();
  }

  @Override
  public String getPhoneTitle() {
    // Only the phone and email titles here differ from the network contact screen.
    return "Call the Show";
  }

  @Override
  public String getTwitterTitle() {
    return "Twitter";
  }

  @Override
  public String getWebsiteTitle() {
    return "Visit Website";
  }

  @Override
  public String getFacebookTitle() {
    return "Facebook";
  }

  @Override
  public String getEmailTitle() {
    return "Email Show";
  }

}
