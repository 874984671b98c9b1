/* Replacement of the publisher SDK's utilities: device values from Android's own services ("" where
 * the device has none) and local pushes through AlarmManager. */
package com.rentevo.lib.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Locale;
import java.util.UUID;

public class GvUtils {

	public static String getPhoneModel() {
		return Build.MODEL;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getPhoneNumber(Context context) {
		try {
			return orEmpty(telephony(context).getLine1Number());
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getCarrierName(Context context) {
		return orEmpty(telephony(context).getNetworkOperatorName());
	}

	public static String getUDID(Context context) {
		return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
	}

	public static String getUUID(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("GvUtils", Context.MODE_PRIVATE);
		String uuid = preferences.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			preferences.edit().putString("uuid", uuid).apply();
		}
		return uuid;
	}

	public static String getLanguage(Context context) {
		return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
	}

	public static String getLanguageCode() {
		return Locale.getDefault().getLanguage();
	}

	public static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return orEmpty(wifi.getConnectionInfo().getMacAddress());
	}

	public static void log(String message) {
		Log.d("GvUtils", message);
	}

	public static void setLocalPushNotification(Context context, int id, String title, String sender,
			String message, String callbackUrl, int seconds) {
		Intent intent = new Intent(context, GvLocalPushReceiver.class)
				.putExtra("id", id).putExtra("title", title)
				.putExtra("sender", sender).putExtra("message", message);
		alarms(context).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000L,
				PendingIntent.getBroadcast(context, id, intent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	public static void cancelLocalPushNotification(Context context, int id) {
		PendingIntent pending = PendingIntent.getBroadcast(context, id, new Intent(context, GvLocalPushReceiver.class),
				PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		if (pending != null) {
			alarms(context).cancel(pending);
			pending.cancel();
		}
	}

	private static AlarmManager alarms(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	private static String orEmpty(String value) {
		return value == null ? "" : value;
	}
}
