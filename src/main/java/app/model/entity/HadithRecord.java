/*
 * Filled by HadithDatabase.getHadith from one row's title, text and two reference columns, in that
 * argument order; an id the data lacks gives four empty strings, never null.
 */
package app.model.entity;

/**
 * A whole hadith as the hadith page shows it.
 */
public class HadithRecord {
	private final String title;
	private final String text;
	private final String bookReference;
	private final String inBookReference;

	public HadithRecord(String title, String text, String bookReference, String inBookReference) {
		this.title = title;
		this.text = text;
		this.bookReference = bookReference;
		this.inBookReference = inBookReference;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getBookReference() {
		return bookReference;
	}

	public String getInBookReference() {
		return inBookReference;
	}
}
