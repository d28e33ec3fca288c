/*
 * Hosts NetworkStarListFragment in a full-screen frame, passing the launching intent's extras on
 * as its arguments, and reports start and stop to ResumeManager.
 */
package tv.wizzard.android.corelib;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;

public class NetworkStarListActivity extends SherlockFragmentActivity {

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

	    FrameLayout frame = new FrameLayout(this);
	    // The frame takes the android.R.id.content id so the fragment transaction below can target
	    // it.
	    frame.setId(android.R.id.content);
	    setContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

	    // Only on first creation; after recreation the fragment manager restores the existing
	    // fragment, and adding another would stack a duplicate.
	    if (savedInstanceState == null) {
	      FragmentManager fragmentManager = getSupportFragmentManager();
	      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

	      NetworkStarListFragment fragment = new NetworkStarListFragment();
	      fragment.setArguments(getIntent().getExtras());

	      fragmentTransaction.add(android.R.id.content, fragment);
	      fragmentTransaction.commit();
	    }
	  }
}
