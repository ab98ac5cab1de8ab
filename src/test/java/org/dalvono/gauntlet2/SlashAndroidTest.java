/*
 * Robolectric tests of purchases and notifications. Each purchase test puts a store in the static
 * InAppBillingService.mInstance, runs a purchase activity through buy, and reads the status left
 * in SlashAndroidActivity.mPurchases. tearDown restores the unpaid stub so that no store carries
 * over into the next test.
 */
package org.dalvono.gauntlet2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlashAndroidTest {
	Application mApp = RuntimeEnvironment.getApplication();
	/**
	 * The sku PaidStore was asked for, fed back as the purchase's productId.
	 */
	String mStoreSku;

	/**
	 * Its bundle has no RESPONSE_CODE, which IabHelper reads as 0, so every buy starts; consuming
	 * always answers 0.
	 */
	class PaidStore extends InAppBillingService {
		public Bundle getBuyIntent(int iApiVersion, String iPackageName, String iSku, String iType, String iDeveloperPayload) {
			mStoreSku = iSku;
			Bundle tBundle = new Bundle();
			tBundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(mApp, 0, new Intent(), 0));
			return tBundle;
		}

		public int consumePurchase(int iApiVersion, String iPackageName, String iPurchaseToken) {
			return 0;
		}
	}

	@After
	public void tearDown() {
		InAppBillingService.mInstance = new InAppBillingService();
	}

	int buy(String iSku, String iPayload) {
		// For example, gold_100 becomes "org.dalvono.gauntlet2.gold_100", the key the status is
		// expected under.
		String tSku = "org.dalvono.gauntlet2." + iSku;
		SlashAndroidIabPurchaseActivity tActivity = Robolectric.buildActivity(SlashAndroidIabPurchaseActivity.class, new Intent().putExtra("sku", tSku)).setup().get();
		// A null payload sends no store result, as when the store refused the buy.
		if (iPayload != null) {
			tActivity.onActivityResult(SlashAndroidIabPurchaseActivity.RC_REQUEST, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA",
					"{orderId:'o1', productId:'" + mStoreSku + "', purchaseToken:'t1', developerPayload:'" + iPayload + "'}"));
			// Runs the handlers posted on the main Looper, such as a consumeAsync call, before the
			// checks below.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(tActivity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(tActivity).getResultCode());
		// Removing the entry clears it for the next buy; a missing entry gives null, and unboxing
		// it to int fails the test.
		return SlashAndroidActivity.mPurchases.remove(tSku);
	}

	@Test
	public void purchaseEndsUnpaidWithTheStore() {
		// The default stub store answers 3, which should end with status 1.
		assertEquals(1, buy("gold_100", null));
	}

	@Test
	public void paidProductIsBoughtAndGoldAfterConsumption() {
		InAppBillingService.mInstance = new PaidStore();
		assertEquals(0, buy("full_game", ""));
		assertEquals(0, buy("gold_100", ""));
	}

	@Test
	public void purchaseWithOtherPayloadFails() {
		InAppBillingService.mInstance = new PaidStore();
		// A non-empty payload should fail the payload check and end with status 1.
		assertEquals(1, buy("full_game", "forged"));
	}

	@Test
	public void broadcastPostsNotification() {
		new SlashNotificationReceiver().onReceive(mApp, new Intent(mApp, SlashNotificationReceiver.class));
		Intent tService = shadowOf(mApp).getNextStartedService();
		assertEquals(SlashNotificationService.class.getName(), tService.getComponent().getClassName());

		// Starts the service by hand with flags 0 and start id 1, because Robolectric only records
		// the intent of a started service.
		Robolectric.buildService(SlashNotificationService.class, tService).create().startCommand(0, 1);
		Notification tNotification = shadowOf((NotificationManager) mApp.getSystemService(Activity.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals("Slash", tNotification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}
}
