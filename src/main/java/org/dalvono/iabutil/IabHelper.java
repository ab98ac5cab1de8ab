/*
 * Runs an in-app purchase against InAppBillingService.mInstance. launchPurchaseFlow starts the
 * store's buy intent and remembers the request code and listener, or reports failure at once with
 * a null purchase. The activity must pass its onActivityResult to handleActivityResult, which
 * turns the returned extras into an IabResult and a Purchase for that listener. Only one purchase
 * can be pending at a time. consumeAsync spends a purchase by its token.
 */
package org.dalvono.iabutil;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

public class IabHelper {
	private static String TAG = "IabHelper";

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult iResult, Purchase iPurchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase iPurchase, IabResult iResult);
	}

	Context mContext;
	int mRequestCode;
	OnIabPurchaseFinishedListener mPurchaseListener;

	public IabHelper(Context iContext) {
		mContext = iContext;
	}

	public void launchPurchaseFlow(Activity iActivity, String iSku, int iRequestCode, OnIabPurchaseFinishedListener iListener, String iPayload) {
		Bundle tBuy = InAppBillingService.mInstance.getBuyIntent(3, mContext.getPackageName(), iSku, "inapp", iPayload);
		// A bundle without RESPONSE_CODE reads as 0, so it counts as success.
		int tResponse = tBuy.getInt("RESPONSE_CODE");
		if (tResponse == 0) {
			try {
				iActivity.startIntentSenderForResult(((PendingIntent) tBuy.getParcelable("BUY_INTENT")).getIntentSender(), iRequestCode, new Intent(), 0, 0, 0);
				// Stored only after the flow has started, so a failed launch leaves no pending
				// listener.
				mRequestCode = iRequestCode;
				mPurchaseListener = iListener;
				return;
			}
			catch (Exception e) {
				Log.e(TAG, "Purchase flow not started", e);
				tResponse = 6; // error
			}
		}
		iListener.onIabPurchaseFinished(new IabResult(tResponse), null);
	}

	public boolean handleActivityResult(int iRequestCode, int iResultCode, Intent iData) {
		OnIabPurchaseFinishedListener tListener = mPurchaseListener;
		// Other request codes, or no pending flow, return false so the caller can handle the
		// result itself.
		if (iRequestCode != mRequestCode || tListener == null) return false;
		// Cleared before the callback, so a repeated result with the same code is ignored.
		mPurchaseListener = null;

		int tResponse = 1; // user cancelled
		Purchase tPurchase = null;
		if (iResultCode == Activity.RESULT_OK) {
			try {
				// A null iData throws here and ends as 6; a missing extra reads as 0.
				tResponse = iData.getIntExtra("RESPONSE_CODE", 0);
				if (tResponse == 0) tPurchase = new Purchase(iData.getStringExtra("INAPP_PURCHASE_DATA"));
			}
			catch (Exception e) {
				Log.e(TAG, "Unreadable purchase data", e);
				tResponse = 6;
			}
		}
		tListener.onIabPurchaseFinished(new IabResult(tResponse), tPurchase);
		return true;
	}

	public void consumeAsync(final Purchase iPurchase, final OnConsumeFinishedListener iListener) {
		// The Handler uses the calling thread's Looper, so the consume runs later on that same
		// thread, and creating it throws on a thread without a Looper.
		new Handler().post(new Runnable() {
			public void run() {
				int tResponse = InAppBillingService.mInstance.consumePurchase(3, mContext.getPackageName(), iPurchase.mJson.optString("purchaseToken"));
				iListener.onConsumeFinished(iPurchase, new IabResult(tResponse));
			}
		});
	}
}
