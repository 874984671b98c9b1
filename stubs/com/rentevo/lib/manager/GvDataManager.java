/* Replacement of the publisher SDK's data manager: the push consent, kept in SharedPreferences. */
package com.rentevo.lib.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class GvDataManager {

	private static final GvDataManager instance = new GvDataManager();

	public static GvDataManager shared() {
		return instance;
	}

	private SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("GvDataManager", Context.MODE_PRIVATE);
	}

	public boolean isUserAcceptC2dm(Context context) {
		return preferences(context).getBoolean("user_accept_c2dm", true);
	}

	public void setUserAcceptC2dm(Context context, boolean accept) {
		preferences(context).edit().putBoolean("user_accept_c2dm", accept).apply();
	}
}
