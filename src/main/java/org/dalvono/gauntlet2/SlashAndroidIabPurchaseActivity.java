/*
 * Runs one in-app purchase from start to finish. onStart hands the wrangled SKU to mIabHelper, and
 * the billing reply comes back through onActivityResult to the helper, which delivers it to
 * mPurchaseFinishedListener. SKUs containing "gold_" take a second step through consumeAsync and
 * mConsumeFinishedListener. Apart from the early returns when mIabHelper is null, each listener
 * call ends in purchaseSuccess or purchaseFail. Both record a status through SlashAndroidActivity,
 * send analytics events and close the activity with RESULT_OK. mIabHelper and mSku are inherited
 * state that both listeners read.
 */
package org.dalvono.gauntlet2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import org.dalvono.iabutil.IabHelper;
import org.dalvono.iabutil.IabResult;
import org.dalvono.iabutil.Purchase;

public class SlashAndroidIabPurchaseActivity extends SlashAndroidIabActivity {
	/**
	 * The same value comes back as requestCode in onActivityResult and is passed on to
	 * handleActivityResult.
	 */
	static final int RC_REQUEST = 10001; // request code for the purchase flow

	private static String TAG = "SlashAndroidIabPurchaseActivity";

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
			
			// if we were disposed of in the meantime, quit.
			if (mIabHelper == null) return;
			
			boolean bSuccess = false;
			boolean bMustConsume = false;
			if (result.isFailure()) {
				complain("Error purchasing: " + result + ", " + mSku);
			}
			else if (!verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
			}
			else {
				Log.d(TAG, "Purchase successful. " + mSku);	        
				// SKUs containing "gold_" are not reported here: bMustConsume holds back
				// purchaseFail below, and mConsumeFinishedListener reports the outcome once
				// consumption ends.
				if (purchase.getSku().contains("gold_")) {
					Log.d(TAG, "Purchase is gold. Starting gold consumption.");
					mIabHelper.consumeAsync(purchase, mConsumeFinishedListener);
					bMustConsume = true;
				}
				else {
					bSuccess = true;
				}
			}

			// bSuccess and bMustConsume are never both true, so each call reports success, reports
			// failure, or leaves the report to the consume step. After a failed payload check, the
			// response comes from a result that did not report failure.
			if (bSuccess) {
				purchaseSuccess(mSku, purchase);
			}
			else if (!bMustConsume) {
				purchaseFail(mSku, result.getResponse());
			}
		}
	};

	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			// if we were disposed of in the meantime, quit.
			if (mIabHelper == null) return;
			
			boolean bSuccess = false;
			
			if (result.isSuccess()) {
				Log.d(TAG, "Consumption successful. Provisioning.");				
				bSuccess = true;
			}
			else {
				complain("Error while consuming: " + result);
			}

			// Reports under fullSku of the purchase's own SKU, not mSku, so the stored and tracked
			// name here depends on how fullSku maps it.
			if (bSuccess)
				purchaseSuccess(fullSku(purchase.getSku()), purchase);
			else
				purchaseFail(fullSku(purchase.getSku()), result.getResponse());
			
			Log.d(TAG, "End consumption flow.");
		}
	};

    @Override
    @SuppressLint("NewApi")
	protected void onStart() {
	    String payload = "";
	    
	    // The store receives this wrangled SKU, while the listeners report under mSku or fullSku,
	    // so the two names can differ.
	    String tSku = wrangleSku(mSku);
	    
	    mIabHelper.launchPurchaseFlow(this, tSku, RC_REQUEST,
					        		  mPurchaseFinishedListener, payload);

		super.onStart();
	}
	
	/**
	 * Always sets RESULT_OK with the given string under "result" and closes the activity. Both
	 * callers pass the same string, so the outcome travels through storePushPurchase instead.
	 */
	void returnResult(String result) {
		Intent returnIntent = new Intent();
    	
    	returnIntent.putExtra("result",result);
    	setResult(RESULT_OK,returnIntent);
    	finish();
	}

	void purchaseSuccess(String iSku, Purchase iPurchase) {
		// Status 0 records success here; purchaseFail records 1.
		int tStatus = 0;
		SlashAndroidActivity.storePushPurchase(iSku, tStatus);

		EasyTracker easyTracker = EasyTracker.getInstance(this);
	    easyTracker.send(MapBuilder
	      .createEvent("Store",     // Event category (required)
	                   "PurchaseComplete",  // Event action (required)
	                   iSku,   // Event label
	                   0L)            // Event value
	      .build());			
	    
	    // Revenue comes from a string resource named after the SKU. A value of "0.99" gives dval
	    // 0.99 for both the transaction and the item. A non-numeric value makes parseDouble throw,
	    // so the remaining sends and returnResult do not run.
	    String value = SlashAndroidActivity.getStringResourceByName(this, iSku);
	    
	    double dval = Double.parseDouble(value);

	    easyTracker.send(MapBuilder
	      .createTransaction(iPurchase.getOrderId(),  // Transaction ID (required)
	                         "In-app Store",         // Affiliation
	                         dval,             // Revenue (as a float)
	                         0.0,              // Tax
	                         0.0,              // Shipping
	                         "USD")            // Currency code
	      .build());

	      // The item is linked to the transaction by the same order ID, with the SKU used as both
	      // code and name and a quantity of 1.
	      easyTracker.send(MapBuilder
	      .createItem(iPurchase.getOrderId(),         // Transaction ID (required)
	                  iPurchase.getSku(),              // SKU/code
	                  iPurchase.getSku(),         // Product name
	                  "IAP",                 // Category
	                  dval,                  // Unit price
	                  1L,                    // Quantity
	                  "USD")                  // Currency code
	      .build());	    
	    
		returnResult("");
	}
	
	void purchaseFail(String iSku, int iResponse) {
		int tStatus = 1;
		
		SlashAndroidActivity.storePushPurchase(iSku, tStatus);
	    
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		// The event value carries the billing response code, widened to long.
		easyTracker.send(MapBuilder
				.createEvent("Store",     // Event category (required)
						"PurchaseFail",  // Event action (required)
						iSku,   // Event label
						(long)iResponse)            // Event value
						.build());			
		
		returnResult("");
	}

	/**
	 * Results the helper does not claim go to the superclass; claimed ones are only logged here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.w(TAG,"onActivityResult("+requestCode+","+resultCode+","+data);
		
		if (mIabHelper == null) return;
		
	    // Pass on the activity result to the helper for handling
	    if (!mIabHelper.handleActivityResult(requestCode, resultCode, data)) {
	    	// not handled, so handle it ourselves (here's where you'd
	        // perform any handling of activity results not related to in-app
	        // billing...
	    	super.onActivityResult(requestCode, resultCode, data);
	    }
	    else {
	    	Log.w(TAG,"onActivityResult handled by IABUtil.");
	    }
	}	
}
