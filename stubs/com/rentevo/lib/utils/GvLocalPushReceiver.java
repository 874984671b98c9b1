/* Replacement of the publisher SDK's local push receiver: when the alarm set by GvUtils fires, it
 * shows the notification. */
package com.rentevo.lib.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GvLocalPushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.createNotificationChannel(new NotificationChannel("local_push", "Local pushes",
				NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(context, "local_push")
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("message"))
				.setSubText(intent.getStringExtra("sender"))
				.setAutoCancel(true)
				.build();
		manager.notify(intent.getIntExtra("id", 0), notification);
	}
}
