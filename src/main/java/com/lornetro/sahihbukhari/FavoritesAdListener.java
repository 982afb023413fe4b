package com.lornetro.sahihbukhari;

/**
 * FavoritesListActivity's ad listener, on its ad views and error messages.
 */
class FavoritesAdListener extends ScreenAdListener {
	private final FavoritesListActivity activity;

	FavoritesAdListener(FavoritesListActivity activity) {
		super(activity.adView, activity.adImg, "Favorites List");
		this.activity = activity;
	}

	@Override
	String errorMessage(int errorCode) {
		// The activity supplies the text logged for each failed ad.
		return activity.getErrorMessage(errorCode);
	}
}
