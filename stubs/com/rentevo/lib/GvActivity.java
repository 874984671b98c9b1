/* Replacement of the publisher SDK's base activity: keeps the activity, loads the profile and
 * calls onGameResume when the activity resumes. */
package com.rentevo.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.rentevo.lib.profile.GvProfileData;

public class GvActivity extends Activity {

	protected Activity myActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myActivity = this;
		GvProfileData.load(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		onGameResume();
	}

	public void onGameResume() {
	}

	public String getResolution() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return metrics.widthPixels + "x" + metrics.heightPixels;
	}
}
