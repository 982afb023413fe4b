/*
 * Search screen: the user types text, picks "By Hadith" or "By Reference" in a radio group, and
 * results from HadithDatabase appear in a list or are replaced by a no-data message. onCreate
 * registers four listeners, each given this activity: one on the radio group, one on the text
 * field's editor action, one on the search button and one on text changes. performSearch does the
 * work. It is protected, so classes in this package, such as those listeners, can call it.
 */
package com.lornetro.sahihbukhari;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.SearchAdapter;
import app.database.HadithDatabase;
import app.model.item.HadithItem;

import java.util.ArrayList;

public class SearchingsActivity extends Activity
{
	private RadioGroup searchGroup;
	private int selectedId;
	private RadioButton selectedRadio;
	EditText searchText;
	private String searchType;
	ListView resultList;
	ArrayList<HadithItem> results;
	HadithDatabase hadithDatabase;
	private ImageView searchButton;
	private SearchAdapter adapter;
	TextView noDataText;
	public static Activity instance;

	Context context = this;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searching);
		instance = this;
		hadithDatabase = new HadithDatabase(context);
		searchGroup = (RadioGroup)findViewById(R.id.radio_Search);
		searchText = (EditText)findViewById(R.id.Header_TV_Seaching);
		resultList = (ListView)findViewById(R.id.list_Seaching);
		searchButton = (ImageView)findViewById(R.id.Search_Btn_Seaching);
		noDataText = (TextView)findViewById(R.id.txtNoSreachData);
		
		searchGroup.setOnCheckedChangeListener(new SearchRadioListener(this));
		searchText.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
		searchText.addTextChangedListener(new SearchTextWatcher(this));
	}
	protected void performSearch()
	{
		// The label of the checked radio button decides which query runs, so it must match one of
		// the two strings below exactly.
		selectedId = searchGroup.getCheckedRadioButtonId();
		selectedRadio = (RadioButton)findViewById(selectedId);
		// Single quotes in the input are turned into backticks before the text reaches the
		// database; for example, Abu'l becomes Abu`l.
		String input = searchText.getText().toString().replace("'", "`");
		
		// The list is hidden first, so an empty query or a search with no results leaves no old
		// rows on screen.
		resultList.setVisibility(View.GONE);
		if(!input.equals(""))
		{
			searchType = selectedRadio.getText().toString();
			if(searchType.equals("By Hadith"))
				results = hadithDatabase.searchByHadith(context, input);
			else if(searchType.equals("By Reference"))
				results = hadithDatabase.searchByReference(context, input);
			adapter = new SearchAdapter(context, R.layout.searching, results);
			// a first item with id " " means nothing was found
			if(adapter.getItem(0).getId().equals(" "))
			{
				noDataText.setVisibility(View.VISIBLE);
				resultList.setVisibility(View.GONE);
			}
			else
			{
				noDataText.setVisibility(View.GONE);
				resultList.setVisibility(View.VISIBLE);
				resultList.setAdapter(adapter);
			}
			// Registered on each non-empty search, replacing the listener from the previous
			// search.
			resultList.setOnItemClickListener(new SearchItemClickListener(this));
		}
		else
		{
			Toast.makeText(context, "Please Enter Some Text To Search!", Toast.LENGTH_SHORT).show();
		}
	}
	
}
