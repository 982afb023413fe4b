/*
 * Builds the hadith page intent through HadithItemClickListener.hadithIntent from the favourites'
 * ids, count and tapped position, then adds one extra before starting the page.
 */
package com.lornetro.sahihbukhari;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * Opens the tapped favourite, marked so that its star removes it from the favourites.
 */
class FavoritesItemClickListener implements OnItemClickListener {
	private final FavoritesListActivity activity;

	FavoritesItemClickListener(FavoritesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = HadithItemClickListener.hadithIntent(activity, activity.favoriteIds,
				activity.favoriteCount, position);
		// The chapter list's taps go through the same hadithIntent but never set this extra.
		intent.putExtra("favorite", true);
		activity.startActivity(intent);
	}
}
