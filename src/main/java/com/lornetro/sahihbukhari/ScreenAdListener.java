package com.lornetro.sahihbukhari;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Shows a screen's ad once one loads, and falls back to its ad image when a shown ad fails.
 */
abstract class ScreenAdListener extends AdListener {
	private final AdView adView;
	private final ImageView adImg;
	private final String tag;

	ScreenAdListener(AdView adView, ImageView adImg, String tag) {
		this.adView = adView;
		this.adImg = adImg;
		this.tag = tag;
	}

	/** The screen's message for an ad error code. */
	abstract String errorMessage(int errorCode);

	@Override
	public void onAdLoaded() {
		// Only a hidden ad view is revealed; a load into an ad that is already visible changes
		// nothing.
		if (adView.getVisibility() == View.GONE) {
			adView.setVisibility(View.VISIBLE);
			adImg.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// The error message is built and logged on every failure, before any view changes.
		Log.w(tag, String.format("Failed to receive ad (%s)", errorMessage(errorCode)));
		// Only a shown ad falls back. A failure while the ad is hidden leaves both views as they
		// are.
		if (adView.getVisibility() == View.VISIBLE) {
			adView.setVisibility(View.GONE);
			adImg.setVisibility(View.VISIBLE);
		}
	}
}
