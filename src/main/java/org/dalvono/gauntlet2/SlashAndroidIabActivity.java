/*
 * Holds one purchase: onCreate reads the target sku from the "sku" extra and binds an IabHelper to
 * this activity, which onDestroy drops; small helpers convert between full and short skus and
 * check a purchase's payload.
 */
package org.dalvono.gauntlet2;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import org.dalvono.iabutil.IabHelper;
import org.dalvono.iabutil.Purchase;

public class SlashAndroidIabActivity extends Activity {
	private static String TAG = "SlashAndroidIabActivity";

	IabHelper mIabHelper;
	String mSku;

	@Override
	protected void onCreate(Bundle iSavedInstanceState) {
		super.onCreate(iSavedInstanceState);
		mSku = getIntent().getStringExtra("sku");
		mIabHelper = new IabHelper(this);
	}

	@Override
	protected void onDestroy() {
		mIabHelper = null;
		super.onDestroy();
	}

	String wrangleSku(String iSku) {
		// Strips the package name and its dot without checking the prefix: with package
		// "org.dalvono.gauntlet2", "org.dalvono.gauntlet2.gold_100" gives "gold_100".
		return iSku.substring(getPackageName().length() + 1);
	}

	String fullSku(String iSku) {
		return getPackageName() + "." + iSku;
	}

	boolean verifyDeveloperPayload(Purchase iPurchase) {
		return "".equals(iPurchase.getDeveloperPayload());
	}

	void complain(String iMessage) {
		Log.e(TAG, iMessage);
	}
}
