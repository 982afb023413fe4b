package com.lornetro.sahihbukhari;

/**
 * ChapterListActivity's ad listener, on its ad views and error messages.
 */
class ChapterListAdListener extends ScreenAdListener {
	private final ChapterListActivity activity;

	ChapterListAdListener(ChapterListActivity activity) {
		super(activity.adView, activity.adImg, "Chapter List");
		this.activity = activity;
	}

	@Override
	String errorMessage(int errorCode) {
		// The activity supplies the text logged for each failed ad.
		return activity.getErrorMessage(errorCode);
	}
}
