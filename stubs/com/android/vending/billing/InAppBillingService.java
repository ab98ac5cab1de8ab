// Stand-in for the store app's in-app billing service (protocol version 3): it answers unpaid.
package com.android.vending.billing;

import android.os.Bundle;

public class InAppBillingService {
	public static InAppBillingService mInstance = new InAppBillingService();

	/**
	 * Always answers 3, whatever the arguments; the store's service can answer 0.
	 */
	public Bundle getBuyIntent(int iApiVersion, String iPackageName, String iSku, String iType, String iDeveloperPayload) {
		Bundle tBundle = new Bundle();
		tBundle.putInt("RESPONSE_CODE", 3); // billing unavailable
		return tBundle;
	}

	public int consumePurchase(int iApiVersion, String iPackageName, String iPurchaseToken) {
		return 8; // item not owned
	}
}
