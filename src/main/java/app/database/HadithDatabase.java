package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import app.model.entity.HadithRecord;
import app.model.item.FavoriteItem;
import app.model.item.HadithItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The hadiths and their favourite marks. The table is filled on create from assets/hadiths.tsv,
 * one hadith a line: id, chapter id, chapter name, title, book reference, in-book reference, text.
 */
public class HadithDatabase extends SQLiteOpenHelper {
	private static final String FAVORITE = "favorite";
	private final Context context;

	public HadithDatabase(Context context) {
		// Version 1. Raising it calls onUpgrade, which does nothing, so the table would keep its
		// first layout.
		super(context, "hadith.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A hadith is a favourite only when mark is exactly "favorite"; null means unmarked.
		db.execSQL("CREATE TABLE hadith (id INTEGER PRIMARY KEY, chapter_id TEXT, chapter TEXT, title TEXT,"
				+ " book_ref TEXT, in_book_ref TEXT, text TEXT, mark TEXT)");
		SQLiteStatement insert = db.compileStatement("INSERT INTO hadith"
				+ " (id, chapter_id, chapter, title, book_ref, in_book_ref, text) VALUES (?, ?, ?, ?, ?, ?, ?)");
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(context.getAssets().open("hadiths.tsv"), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// The fields are bound in column order. split drops trailing empty fields, so a
				// line whose last fields are empty gives fewer than seven values.
				insert.bindAllArgsAsStrings(line.split("\t"));
				insert.executeInsert();
			}
		} catch (IOException e) {
			// The exception leaves onCreate, so the database is not created from a partly read
			// file.
			throw new IllegalStateException("assets/hadiths.tsv can't be read", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}

	/** The favourites in id order, or one item with the text "No Data" when there are none. */
	public ArrayList<FavoriteItem> getFavorites(Context context) {
		ArrayList<FavoriteItem> favorites = new ArrayList<FavoriteItem>();
		for (HadithItem item : items("mark = ?", FAVORITE)) {
			favorites.add(new FavoriteItem(item.getId(), item.toString()));
		}
		if (favorites.isEmpty()) {
			// The placeholder id " " matches no hadith; getHadith gives an empty record for it.
			favorites.add(new FavoriteItem(" ", "No Data"));
		}
		return favorites;
	}

	public ArrayList<HadithItem> getHadithsByChapter(Context context, String chapterName) {
		return items("chapter = ?", chapterName);
	}

	/** Hadiths whose text holds the words; one item with id " " when none does. */
	public ArrayList<HadithItem> searchByHadith(Context context, String words) {
		// The words are a bound argument, but % and _ inside them still act as LIKE wildcards.
		// Empty words match every hadith.
		return found(items("text LIKE ?", "%" + words + "%"));
	}

	/** Hadiths either of whose references holds the words; one item with id " " when none does. */
	public ArrayList<HadithItem> searchByReference(Context context, String words) {
		// The same pattern is bound once for each column's placeholder.
		return found(items("book_ref LIKE ? OR in_book_ref LIKE ?", "%" + words + "%", "%" + words + "%"));
	}

	/** The chapter's hadiths as "id:text" rows. */
	public String[] getChapterHadiths(Context context, String chapterId) {
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT id, text FROM hadith WHERE chapter_id = ? ORDER BY id", new String[] { chapterId });
		try {
			// The array is sized to the row count, and getPosition runs from 0 to count-1 as
			// moveToNext steps.
			String[] rows = new String[cursor.getCount()];
			while (cursor.moveToNext()) {
				// Example: id 7 with its text gives "7:" followed by that text.
				rows[cursor.getPosition()] = cursor.getString(0) + ":" + cursor.getString(1);
			}
			return rows;
		} finally {
			cursor.close();
		}
	}

	/** The hadith with this id; an id the data lacks gives an empty record. */
	public HadithRecord getHadith(Context context, String id) {
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT title, text, book_ref, in_book_ref FROM hadith WHERE id = ?", new String[] { id });
		try {
			if (!cursor.moveToFirst()) {
				// An unknown id gives four empty strings rather than null, so the page shows
				// blanks.
				return new HadithRecord("", "", "", "");
			}
			return new HadithRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3));
		} finally {
			cursor.close();
		}
	}

	public boolean isFavorite(Context context, String id) {
		Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM hadith WHERE id = ? AND mark = ?",
				new String[] { id, FAVORITE });
		try {
			// True only if the row exists and its mark is exactly "favorite".
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}

	public void removeFavorite(Context context, String id) {
		ContentValues values = new ContentValues();
		// Setting mark to null clears any mark the row holds, not only "favorite".
		values.putNull("mark");
		getWritableDatabase().update("hadith", values, "id = ?", new String[] { id });
	}

	public void markHadith(Context context, String id, String mark) {
		ContentValues values = new ContentValues();
		values.put("mark", mark);
		// An id with no row updates nothing and raises no error.
		getWritableDatabase().update("hadith", values, "id = ?", new String[] { id });
	}

	private ArrayList<HadithItem> items(String where, String... args) {
		ArrayList<HadithItem> items = new ArrayList<HadithItem>();
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT id, title FROM hadith WHERE " + where + " ORDER BY id", args);
		try {
			while (cursor.moveToNext()) {
				items.add(new HadithItem(cursor.getString(0), cursor.getString(1)));
			}
		} finally {
			cursor.close();
		}
		return items;
	}

	private static ArrayList<HadithItem> found(ArrayList<HadithItem> items) {
		if (items.isEmpty()) {
			items.add(new HadithItem(" ", "No Data"));
		}
		return items;
	}
}
