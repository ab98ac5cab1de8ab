// Stand-in for the analytics library's hit builder, which no registry serves: a hit is its kind and fields.
package com.google.analytics.tracking.android;

import java.util.Arrays;
import java.util.List;

public class MapBuilder {
	List<Object> mHit;

	MapBuilder(Object... iFields) {
		mHit = Arrays.asList(iFields);
	}

	public static MapBuilder createEvent(String iCategory, String iAction, String iLabel, long iValue) {
		return new MapBuilder("event", iCategory, iAction, iLabel, iValue);
	}

	public static MapBuilder createTransaction(String iId, String iAffiliation, double iRevenue, double iTax, double iShipping, String iCurrency) {
		return new MapBuilder("transaction", iId, iAffiliation, iRevenue, iTax, iShipping, iCurrency);
	}

	public static MapBuilder createItem(String iId, String iSku, String iName, String iCategory, double iPrice, long iQuantity, String iCurrency) {
		return new MapBuilder("item", iId, iSku, iName, iCategory, iPrice, iQuantity, iCurrency);
	}

	/**
	 * Returns a list, where the library's build gives a map of field names to values.
	 */
	public List<Object> build() {
		return mHit;
	}
}
