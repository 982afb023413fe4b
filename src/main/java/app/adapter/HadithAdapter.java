package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lornetro.sahihbukhari.R;

import java.util.ArrayList;

/**
 * A chapter's hadiths, as HadithItems or as "id:text" rows. Each row is a list_row showing its
 * item's text; the screen's own layout id that callers pass is not a row layout and is not used.
 */
public class HadithAdapter extends ArrayAdapter<Object> {
	/**
	 * Takes the HadithItems of getHadithsByChapter; each row shows the item's title text.
	 */
	public HadithAdapter(Context context, int resource, ArrayList hadiths) {
		super(context, R.layout.list_row, hadiths);
	}

	/**
	 * Takes getChapterHadiths' rows, already formatted as "id:text", and shows them unchanged.
	 */
	public HadithAdapter(Context context, int resource, String[] rows) {
		super(context, R.layout.list_row, rows);
	}
}
