/*
 * Contact screen for a network: phone, Twitter, website, Facebook and email come from the
 * fragment's arguments rather than from a show, and each is paired with a fixed button title.
 * onStart fills the fields, and the getters then hand the values and titles to ContactFragment.
 */
package tv.wizzard.android.corelib;

import android.os.Bundle;

public class NetworkContactFragment extends ContactFragment {
  /**
   * Each field starts empty and is overwritten only when arguments exist; Bundle.getString yields
   * null for a key that is absent.
   */
  private String mNetworkWebsite = "";
  private String mNetworkPhone = "";
  private String mNetworkTwitter = "";
  private String mNetworkFacebook = "";
  private String mNetworkEmail = "";

  @Override
  public void onStart() {
    Bundle extras = this.getArguments(); 
    if (extras != null) {
        mNetworkWebsite = extras.getString("networkWebsite");
        mNetworkPhone = extras.getString("networkPhone");
        mNetworkTwitter = extras.getString("networkTwitter");
        mNetworkFacebook = extras.getString("networkFacebook");
        mNetworkEmail = extras.getString("networkEmail");
    }
    // Arguments are copied before super.onStart(), so any getter calls made while the superclass
    // starts already see them.
    super.onStart();
  }

  @Override
  public String getPhone() {
    return mNetworkPhone;
  }

  @Override
  public String getTwitter() {
    return mNetworkTwitter;
  }

  @Override
  public String getWebsite() {
    return mNetworkWebsite;
  }

  @Override
  public String getFacebook() {
    return mNetworkFacebook;
  }

  @Override
  public String getEmail() {
    return mNetworkEmail;
  }

  @Override
  public String getPhoneTitle() {
    return "Call";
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
    return "Email";
  }

}
