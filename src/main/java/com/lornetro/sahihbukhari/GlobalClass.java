package com.lornetro.sahihbukhari;

import android.app.Application;

/**
 * This is the Global Class that will be used to store different values.
 */
public class GlobalClass extends Application {
	/**
	 * This is used to store the status of the dark theme.
	 */
	public boolean isDarkTheme = false;
	/**
	 * The hadith page's text size.
	 */
	public int fontSize;
	/**
	 * This is used to store the index of the font size.
	 */
	int fontIndex;
	/**
	 * The hadith page's font colour.
	 */
	public String fontColor;
	
	/**
	 * The hadith page's background colour.
	 */
	public String backgroundColor;
	/*
	 * Color schemes for text/font color.
	 */
	public final String[] colorSchemes = {"#2B2A26", "#DA2A2A", "#3218C3"};
	/*
	 * Color schemes for background color.
	 */
	public final String[] backgroundColors = {"#FBF8F3", "#FFDEB1", "#95CAFF"};
	/*
	 * Small font sizes for hadith text, one for each seek-bar position.
	 */
	public final int[] smallFontSizes = {18,20,24,28,30,32};
	/*
	 * Medium font sizes for hadith text.
	 */
	public final int[] mediumFontSizes = {24,26,28,30,35,40};
	/*
	 * Large font sizes for hadith text.
	 */
	public final int[] largeFontSizes = {30,32,35,40,58,70};
	
	/**
	 * Only stores the value; it is used as an index into the six-entry size arrays, so it must be
	 * 0 to 5.
	 */
	public void setFontIndex(int fontIndex)
	{
		this.fontIndex = fontIndex;
		
		
	}

}
