/* Stand-in for the publisher's offerwall (CPI) service: it drives the offerwall button; with no
 * offerwall or gift server here, an offer request is logged and a gift request fails. */
package com.rentevo.nexus2.cpi;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

public class RentevoGift {

	private static final String TAG = "RentevoGift";
	private static ImageButton offerButton;
	private static RentevoGiftListener listener;

	public static void connect(Activity activity, String appId, String gid, String saleCd, String company) {
		Log.i(TAG, "connect " + appId + " " + gid + " " + saleCd + " " + company);
	}

	public static void setOfferwallButton(ImageButton button) {
		offerButton = button;
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestOffer();
			}
		});
	}

	public static void showOfferButton() {
		offerButton.setVisibility(View.VISIBLE);
	}

	public static void hideOfferButton() {
		offerButton.setVisibility(View.GONE);
	}

	public static void setGiftListener(RentevoGiftListener giftListener) {
		listener = giftListener;
	}

	public static void setConfirmType(int type) {
		Log.i(TAG, "setConfirmType " + type);
	}

	public static void requestOffer() {
		Log.i(TAG, "requestOffer: no offerwall here");
	}

	public static void requestRentevoGift() {
		if (listener != null)
			listener.onGetGiftFailed("no gift server here");
	}

	public static void startSession() {
		Log.i(TAG, "startSession");
	}

	public static void endSession() {
		Log.i(TAG, "endSession");
	}
}
