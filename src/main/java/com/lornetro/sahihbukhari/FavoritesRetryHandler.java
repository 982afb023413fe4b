package com.lornetro.sahihbukhari;

import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdRequest;

/**
 * Receives the message of FavoritesListActivity's delayed thread: asks for an ad when the network is up, else
 * starts the thread again while retries are left.
 */
class FavoritesRetryHandler extends Handler {
	private final FavoritesListActivity activity;

	FavoritesRetryHandler(FavoritesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Network up: one ad request is made, and retryNumber is left unchanged.
		if (activity.isNetworkAvailable()) {
			activity.adView.loadAd(new AdRequest.Builder().build());
		} else if (activity.retryNumber > 0) {
			// Counting down before the restart allows at most retryNumber retries; at zero the
			// chain stops.
			activity.retryNumber--;
			// The new thread sleeps the activity's delay before it posts here again.
			activity.thread = new Thread(activity);
			activity.thread.start();
		}
	}
}
