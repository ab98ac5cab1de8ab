/*
 * A started service that posts one notification titled with the app name, whose tap opens
 * SlashAndroidActivity, and then stops itself at once.
 */
package org.dalvono.gauntlet2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class SlashNotificationService extends Service {
	private static String TAG = "SlashNotificationService";

	@Override
	public IBinder onBind(Intent iIntent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent iIntent, int iFlags, int iStartId) {
		Log.d(TAG, "Posting notification");
		// Posted under the fixed id 1, so each start replaces the earlier notification instead of
		// adding another.
		Notification tNotification = new Notification.Builder(this)
			.setSmallIcon(R.drawable.icon)
			.setContentTitle(getString(R.string.app_name))
			.setContentText(getString(R.string.notification_text))
			.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, SlashAndroidActivity.class), 0))
			.build();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, tNotification);
		stopSelf();
		// The work is already done, so the system need not recreate the service if it is killed.
		return START_NOT_STICKY;
	}
}
