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
	 * This is used to store the index of the color scheme.
	 */
	public int colorIndex;
	/**
	 * This is used to store the index of the font size.
	 */
	int fontIndex;
	/**
	 * This is used to store the value of the last Hadith ID.
	 */
	public String lastHadithId;
	
	/**
	 * This is used to store the name of the last chapter.
	 */
	public String lastChapter;
	/*
	 * Color schemes for text/font color.
	 */
	public final String[] colorSchemes = {"#2B2A26", "#DA2A2A", "#3218C3"};
	/*
	 * Color schemes for background color.
	 */
	public final String[] backgroundColors = {"#FBF8F3", "#FFDEB1", "#95CAFF"};
	/*
	 * Different font sizes for hadith text.
	 */
	public final int[] fontSizes = {18,20,24,28,30,32};
	/*
	 * Different line spacings for hadith text.
	 */
	public final int[] lineSpacings = {24,26,28,30,35,40};
	/*
	 * Different text sizes for the title text values.
	 */
	public final int[] titleSizes = {30,32,35,40,58,70};
	
	/**
	 * Only stores the value; it is used as an index into the six-entry size arrays, so it must be
	 * 0 to 5.
	 */
	public void setFontIndex(int resourceId)
	{
		this.fontIndex = resourceId;
		
		
	}

}
