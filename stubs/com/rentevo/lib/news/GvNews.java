/* Stand-in for the publisher's news service: no news server is here, so each registered address
 * gets a plain banner in the view controller's holder (view 0), hidden until shown. */
package com.rentevo.lib.news;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rentevo.lib.views.GvViewController;

import java.util.HashMap;
import java.util.Map;

public class GvNews {

	private static final String TAG = "GvNews";
	private static final Map<Integer, View> banners = new HashMap<Integer, View>();

	public static void addNewsBannerAddressId(Activity activity, int addressId, int type, int position) {
		View banner = new View(activity);
		banner.setBackgroundColor(Color.rgb(230, 120, 0));
		banner.setVisibility(View.GONE);
		int gravity = position < 0 ? Gravity.BOTTOM : Gravity.TOP;
		((ViewGroup) GvViewController.shared().getView(0)).addView(banner,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100, gravity));
		banners.put(addressId, banner);
	}

	public static void connect(Activity activity, String appId, String appVersion, String market, String resolution) {
		Log.i(TAG, "connect " + appId + " " + appVersion + " " + resolution + ": no news server here");
	}

	public static void showNewsBanner(int addressId) {
		setVisibility(addressId, View.VISIBLE);
	}

	public static void hideNewsBanner(int addressId) {
		setVisibility(addressId, View.GONE);
	}

	public static void hideAllNewsBanners() {
		for (View banner : banners.values())
			banner.setVisibility(View.GONE);
	}

	public static void endSession() {
		Log.i(TAG, "endSession");
	}

	private static void setVisibility(int addressId, int visibility) {
		View banner = banners.get(addressId);
		if (banner != null)
			banner.setVisibility(visibility);
	}
}
