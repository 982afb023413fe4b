package com.lornetro.sahihbukhari;

/**
 * HadithListActivity's ad listener, on its ad views and error messages.
 */
class HadithListAdListener extends ScreenAdListener {
	private final HadithListActivity activity;

	HadithListAdListener(HadithListActivity activity) {
		super(activity.adView, activity.adImg, "Hadith List");
		this.activity = activity;
	}

	@Override
	String errorMessage(int errorCode) {
		// The activity supplies the text logged for each failed ad.
		return activity.getErrorMessage(errorCode);
	}
}
