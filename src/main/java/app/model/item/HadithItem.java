package app.model.item;

/**
 * One row of a hadith list or search result: the hadith's id and the text its row shows.
 */
public class HadithItem {
	/**
	 * id is " " on the "No Data" placeholder of a search.
	 */
	public String id;
	private final String text;

	public HadithItem(String id, String text) {
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	/** The text of the item's row. */
	@Override
	public String toString() {
		return text;
	}
}
