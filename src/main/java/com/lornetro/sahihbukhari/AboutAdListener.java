package com.lornetro.sahihbukhari;

/**
 * AboutActivityMultiple's ad listener, on its ad views and error messages.
 */
class AboutAdListener extends ScreenAdListener {
	private final AboutActivityMultiple activity;

	AboutAdListener(AboutActivityMultiple activity) {
		super(activity.adView, activity.adImg, "About Activity");
		this.activity = activity;
	}

	@Override
	String errorMessage(int errorCode) {
		// The activity supplies the text logged for each failed ad.
		return activity.getErrorMessage(errorCode);
	}
}
