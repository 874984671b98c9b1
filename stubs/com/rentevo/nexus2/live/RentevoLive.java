/* Stand-in for the publisher's "Live" sign-in service: no sign-in server is here, so nobody is
 * logged in and a login request starts, then fails. It shows and hides the Live button. */
package com.rentevo.nexus2.live;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class RentevoLive {

	private static final String TAG = "RentevoLive";
	private static final RentevoLive instance = new RentevoLive();
	private View liveButton;

	public interface RentevoLiveEventListener {
		void onEvent(int event);
	}

	public static RentevoLive shared() {
		return instance;
	}

	public void initialize(Activity activity, String gid, String saleCd, String company) {
		Log.i(TAG, "initialize " + gid + " " + saleCd + " " + company);
	}

	public void setVerificationInfo(String phoneNumber, String udid, String uuid, String model,
			String osVersion, String language, String carrier) {
		Log.i(TAG, "verification " + model + " " + osVersion + " " + language);
	}

	public void setLiveButton(View button) {
		liveButton = button;
	}

	public void checkLogin() {
		Log.i(TAG, "checkLogin: nobody is logged in");
	}

	public String getLoginId() {
		return null;
	}

	public String getLoginPw() {
		return null;
	}

	public String getLoginString() {
		return null;
	}

	public void requestLogin(RentevoLiveEventListener listener) {
		listener.onEvent(0);
		listener.onEvent(-1);
	}

	public void showLiveButton() {
		liveButton.setVisibility(View.VISIBLE);
	}

	public void hideLiveButton() {
		liveButton.setVisibility(View.GONE);
	}

	public void reqeustRentevoLiveApp() {
		Log.i(TAG, "reqeustRentevoLiveApp: no Live app here");
	}
}
