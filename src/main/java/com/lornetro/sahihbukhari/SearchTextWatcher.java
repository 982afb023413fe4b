/*
 * Only afterTextChanged acts: once the field is empty it hides the result list and the no-data
 * text, and any other text leaves both as they are.
 */
package com.lornetro.sahihbukhari;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * An emptied search field hides the old results and the no-data text.
 */
class SearchTextWatcher implements TextWatcher {
	private final SearchingsActivity activity;

	SearchTextWatcher(SearchingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Non-empty edits change nothing here.
		if (s.length() == 0) {
			activity.resultList.setVisibility(View.GONE);
			activity.noDataText.setVisibility(View.GONE);
		}
	}
}
