/* Stand-in for the Tapjoy ad service, which is not here: it logs the connect request. */
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TapjoyConnect {

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		Log.i("TapjoyConnect", "requestTapjoyConnect " + appId);
	}
}
