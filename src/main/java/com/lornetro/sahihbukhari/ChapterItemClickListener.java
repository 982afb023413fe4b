/*
 * Starts HadithListActivity for a tapped chapter row, passing the entry at that position in the
 * activity's categories array.
 */
package com.lornetro.sahihbukhari;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * Opens the tapped chapter's hadith list.
 */
class ChapterItemClickListener implements OnItemClickListener {
	private final ChapterListActivity activity;

	ChapterItemClickListener(ChapterListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, HadithListActivity.class);
		// The row position indexes categories directly, so the array must stay in the adapter's
		// row order.
		intent.putExtra("chapter", activity.categories[position]);
		activity.startActivity(intent);
	}
}
