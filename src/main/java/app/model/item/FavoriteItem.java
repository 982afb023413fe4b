package app.model.item;

/**
 * One row of the favourites list: the hadith's id and the text its row shows.
 */
public class FavoriteItem {
	private final String id;
	private final String text;

	/**
	 * id is the hadith's id as text, or " " on the "No Data" placeholder.
	 */
	public FavoriteItem(String id, String text) {
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	/** The text of the item's row. */
	@Override
	public String toString() {
		return text;
	}
}
