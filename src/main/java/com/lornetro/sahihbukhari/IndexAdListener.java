package com.lornetro.sahihbukhari;

/**
 * IndexActivity's ad listener, on its ad views and error messages.
 */
class IndexAdListener extends ScreenAdListener {
	private final IndexActivity activity;

	IndexAdListener(IndexActivity activity) {
		super(activity.adView, activity.adImg, "Index Activity");
		this.activity = activity;
	}

	@Override
	String errorMessage(int errorCode) {
		// The activity supplies the text logged for each failed ad.
		return activity.getErrorMessage(errorCode);
	}
}
