package com.lornetro.sahihbukhari;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

/**
 * A new search type searches the typed text again under that type.
 */
class SearchRadioListener implements OnCheckedChangeListener {
	private final SearchingsActivity activity;

	SearchRadioListener(SearchingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An empty field skips the search, since an empty pattern would list every hadith.
		if (activity.searchText.getText().length() > 0) {
			activity.performSearch();
		}
	}
}
