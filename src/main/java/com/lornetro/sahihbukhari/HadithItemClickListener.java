package com.lornetro.sahihbukhari;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * Opens the tapped hadith of the chapter's list, with its place in the chapter.
 */
class HadithItemClickListener implements OnItemClickListener {
	private final HadithListActivity activity;

	HadithItemClickListener(HadithListActivity activity) {
		this.activity = activity;
	}

	/** The hadith page for row position of a list of count hadiths whose ids are ids. */
	static Intent hadithIntent(Context context, int[] ids, int count, int position) {
		Intent intent = new Intent(context, ShowHadithActivity.class);
		// ids must list the rows in display order, so that ids[position] is the tapped hadith.
		intent.putExtra("hadithID", String.valueOf(ids[position]));
		intent.putExtra("NumOfHadiths", count);
		// One-based: row 0 gives 1, and the last of 3 rows gives 3.
		intent.putExtra("HadithNumber", position + 1);
		// The whole id list is passed so that the page can step to its neighbours.
		intent.putExtra("ids", ids);
		return intent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(hadithIntent(activity, activity.hadithIds, activity.hadithCount, position));
	}
}
