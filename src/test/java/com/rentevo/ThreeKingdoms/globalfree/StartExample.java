/*
 * Prints the views under mainLayout as an indented tree once Robolectric has created and resumed
 * ThreeKingdomsActivity, then prints the lines logged under the Unity tag; it asserts nothing.
 */
package com.rentevo.ThreeKingdoms.globalfree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: Android, here Robolectric, launches the activity; this prints what the screen holds. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() {
		ThreeKingdomsActivity activity = Robolectric.buildActivity(ThreeKingdomsActivity.class).setup().get();
		print(activity.findViewById(R.id.mainLayout), "");
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			System.out.println("Unity: " + item.msg);
	}

	private static void print(View view, String indent) {
		// Views without an id print as -; getResourceEntryName gives only the name, without
		// package or type.
		String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// hidden covers both INVISIBLE and GONE.
		String shown = view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
		System.out.println(indent + id + " " + view.getClass().getSimpleName() + text + " " + shown);
		// Goes depth-first and each level adds two spaces, so a grandchild of mainLayout prints
		// with four.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
