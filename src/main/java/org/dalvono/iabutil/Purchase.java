/*
 * Parses the purchase JSON once, throwing JSONException on malformed text; each getter reads one
 * key and gives an empty string when it is absent.
 */
package org.dalvono.iabutil;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
	JSONObject mJson;

	Purchase(String iJson) throws JSONException {
		mJson = new JSONObject(iJson);
	}

	public String getOrderId() {
		return mJson.optString("orderId");
	}

	public String getSku() {
		return mJson.optString("productId");
	}

	public String getDeveloperPayload() {
		return mJson.optString("developerPayload");
	}

	@Override
	public String toString() {
		return "Purchase " + mJson;
	}
}
