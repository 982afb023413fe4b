/*
 * Runs the activity's search on any editor action from the field, whatever the action id or key
 * event.
 */
package com.lornetro.sahihbukhari;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * The keyboard's search action: searches for the typed text.
 */
class SearchEditorActionListener implements OnEditorActionListener {
	private final SearchingsActivity activity;

	SearchEditorActionListener(SearchingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		activity.performSearch();
		// Returning true reports the action as handled.
		return true;
	}
}
