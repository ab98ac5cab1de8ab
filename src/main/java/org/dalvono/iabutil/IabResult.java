/*
 * Wraps a billing response code; only 0 counts as success, so 1, 6 or any other code is a failure.
 */
package org.dalvono.iabutil;

public class IabResult {
	int mResponse;

	IabResult(int iResponse) {
		mResponse = iResponse;
	}

	public int getResponse() {
		return mResponse;
	}

	public boolean isSuccess() {
		return mResponse == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult " + mResponse;
	}
}
