package com.lornetro.sahihbukhari;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The search button: searches for the typed text.
 */
class SearchClickListener implements OnClickListener {
	private final SearchingsActivity activity;

	SearchClickListener(SearchingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Takes the same path as the keyboard's search action, so both give the same results.
		activity.performSearch();
	}
}
