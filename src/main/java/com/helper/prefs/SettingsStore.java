package com.helper.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The reader's settings and the hadith of the day, kept in the app's shared preferences.
 */
public class SettingsStore {
	private final SharedPreferences prefs;

	public SettingsStore(Context context) {
		// Every instance reads and writes the same private "settings" file.
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	/** "small", "medium" or "large": which size table the font index points into. */
	public String getFontSizeName() {
		return prefs.getString("fontSizeName", "small");
	}

	public HashMap<String, Boolean> getNotifySettings() {
		HashMap<String, Boolean> map = new HashMap<String, Boolean>();
		// Defaults to false until a value is saved.
		map.put("notify", prefs.getBoolean("notify", false));
		return map;
	}

	/** Colours as "#RRGGBB"; "" when none was saved. */
	public HashMap<String, String> getColorSettings() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("fontColor", prefs.getString("fontColor", ""));
		map.put("backgrndColor", prefs.getString("backgrndColor", ""));
		return map;
	}

	/** "fontIndex" is -1 when none was saved. */
	public HashMap<String, Integer> getFontSettings() {
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		map.put("fontIndex", prefs.getInt("fontIndex", -1));
		// fontEnglish holds saveSettings' fontSize argument; it defaults to 0.
		map.put("fontEnglish", prefs.getInt("fontEnglish", 0));
		return map;
	}

	public void saveSettings(int fontIndex, int fontSize, String fontColor, String backgroundColor,
			boolean notify) {
		// All five values go in one apply: they are visible to reads at once and written to disk
		// later.
		prefs.edit().putInt("fontIndex", fontIndex).putInt("fontEnglish", fontSize)
				.putString("fontColor", fontColor).putString("backgrndColor", backgroundColor)
				.putBoolean("notify", notify).apply();
	}

	public int getHadithOfDayId() {
		// Defaults to hadith id 1 until an id is set.
		return prefs.getInt("hadithOfDayId", 1);
	}

	public void setHadithOfDayId(int id) {
		prefs.edit().putInt("hadithOfDayId", id).apply();
	}
}
