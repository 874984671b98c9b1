/* Stand-in for the publisher's Live button: a click asks RentevoLive to open Live. */
package com.rentevo.nexus2.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class RentevoLiveButton extends Button implements View.OnClickListener {

	public RentevoLiveButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onClick(View v) {
		RentevoLive.shared().reqeustRentevoLiveApp();
	}
}
