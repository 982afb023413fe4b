/*
 * Starts ShowHadithActivity with only the tapped result's hadith id, so the page gets no count,
 * position or id array.
 */
package com.lornetro.sahihbukhari;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * Opens the tapped search result's hadith.
 */
class SearchItemClickListener implements OnItemClickListener {
	private final SearchingsActivity activity;

	SearchItemClickListener(SearchingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ShowHadithActivity.class);
		// The position indexes activity.results, which must match the adapter's rows.
		intent.putExtra("hadithID", activity.results.get(position).getId());
		activity.startActivity(intent);
	}
}
