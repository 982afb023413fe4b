package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.model.item.HadithItem;

import com.lornetro.sahihbukhari.R;

import java.util.ArrayList;

/**
 * The search results. Each row is a list_row showing its item's text; the screen's own
 * layout id that callers pass is not a row layout and is not used.
 */
public class SearchAdapter extends ArrayAdapter<HadithItem> {
	public SearchAdapter(Context context, int resource, ArrayList<HadithItem> results) {
		// A list from searchByHadith or searchByReference is never empty: no match gives one "No
		// Data" row.
		super(context, R.layout.list_row, results);
	}
}
