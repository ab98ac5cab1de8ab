/*
 * Keeps each sku's latest purchase status in a static map that other classes read and clear, and
 * looks up a string resource by its name in the given context's package.
 */
package org.dalvono.gauntlet2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;

// The game's main activity; its game view belongs to the native engine.
public class SlashAndroidActivity extends Activity {
	private static String TAG = "SlashAndroidActivity";

	// latest status of each sku: 0 bought, 1 failed
	static HashMap<String, Integer> mPurchases = new HashMap<String, Integer>();

	public static void storePushPurchase(String iSku, int iStatus) {
		Log.d(TAG, "storePushPurchase " + iSku + " " + iStatus);
		mPurchases.put(iSku, iStatus);
	}

	public static String getStringResourceByName(Context iContext, String iName) {
		// getIdentifier gives 0 for an unknown name, and getString(0) then throws
		// Resources.NotFoundException.
		return iContext.getString(iContext.getResources().getIdentifier(iName, "string", iContext.getPackageName()));
	}
}
