/* The publisher's offerwall gift callbacks, as the activity implements them. */
package com.rentevo.nexus2.cpi;

import org.json.JSONObject;

public interface RentevoGiftListener {

	void onGetGift(JSONObject gift);

	void onGetGiftFailed(String message);
}
