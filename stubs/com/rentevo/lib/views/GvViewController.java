/* Replacement of the publisher SDK's view controller: view 0 holds the news banners, view 1 is the
 * offerwall button (a plain solid placeholder). */
package com.rentevo.lib.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

public class GvViewController {

	private static final GvViewController instance = new GvViewController();
	private final List<View> views = new ArrayList<View>();

	public static GvViewController shared() {
		return instance;
	}

	public void initialize(Activity activity) {
		views.clear();
		FrameLayout newsHolder = new FrameLayout(activity);
		newsHolder.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		views.add(newsHolder);

		ImageButton offerwallButton = new ImageButton(activity);
		StateListDrawable art = new StateListDrawable();
		art.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(Color.rgb(0, 100, 0)));
		art.addState(new int[0], new ColorDrawable(Color.rgb(0, 180, 0)));
		offerwallButton.setBackground(art);
		offerwallButton.setContentDescription("Gift");
		offerwallButton.setLayoutParams(new FrameLayout.LayoutParams(120, 120, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		views.add(offerwallButton);
	}

	public void addToTargetViewGroup(ViewGroup target) {
		for (View view : views)
			target.addView(view);
	}

	public View getView(int index) {
		return views.get(index);
	}
}
