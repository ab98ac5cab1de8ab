// Stand-in for the analytics library's tracker, which no registry serves: it logs each hit.
package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

public class EasyTracker {
	private static String TAG = "EasyTracker";

	public static EasyTracker getInstance(Context iContext) {
		// Returns a new tracker on each call, unlike the library's singleton.
		return new EasyTracker();
	}

	public void send(Object iHit) {
		Log.d(TAG, "Hit " + iHit);
	}
}
