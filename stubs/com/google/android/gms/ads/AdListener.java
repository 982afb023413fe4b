/*
 * Stand-in for the ad service's listener: no ad service is reachable here, so this is a plain
 * replacement with only the callbacks the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
