package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.model.item.FavoriteItem;

import com.lornetro.sahihbukhari.R;

import java.util.ArrayList;

/**
 * The favourites list. Each row is a list_row showing its item's text; the screen's own
 * layout id that callers pass is not a row layout and is not used.
 */
public class FavoritesAdapter extends ArrayAdapter<FavoriteItem> {
	public FavoritesAdapter(Context context, int resource, ArrayList<FavoriteItem> favorites) {
		// Rows show each item's text, so the "No Data" placeholder appears as an ordinary row.
		super(context, R.layout.list_row, favorites);
	}
}
