package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lornetro.sahihbukhari.R;

/**
 * The chapter names of the book's list. Each row is a list_row showing its item's text; the screen's own
 * layout id that callers pass is not a row layout and is not used.
 */
public class ChapterAdapter extends ArrayAdapter<String> {
	/**
	 * The array is shown in its order, so row n shows chapters[n].
	 */
	public ChapterAdapter(Context context, int resource, String[] chapters) {
		super(context, R.layout.list_row, chapters);
	}
}
