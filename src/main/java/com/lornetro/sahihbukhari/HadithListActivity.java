/*
 * Lists every hadith of one chapter, named by the "chapter" string extra of the starting intent,
 * and shows that name as the header. onCreate loads the hadiths once from HadithDatabase, then
 * builds the adapter and an array of numeric ids that follows the row order. The item click
 * listener receives this activity. The ad area follows the same pattern as the other screens: the
 * views start hidden, onResume starts a thread that sleeps and then posts message 0 to
 * retryhandler, and onPause interrupts that thread. HomeonClick closes the navigation screens and
 * goes back to a new index screen.
 */
package com.lornetro.sahihbukhari;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.HadithAdapter;
import app.database.HadithDatabase;
import app.model.item.HadithItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class HadithListActivity extends Activity implements Runnable {
	
	ListView hadithList;
	HadithAdapter adapter;
	HadithDatabase database;
	Intent intent;
	ArrayList<HadithItem> hadiths;
	private TextView headerText;
	String chapterName;
	AdView adView;
	ImageView adImg;
	int hadithCount;
	int[] hadithIds;
	int retryNumber=6;
	int milisecond=3000;
	Boolean isAlt = false;
	Context context = this;
	public static Activity instance = null;
	
	@SuppressLint("HandlerLeak")
	private Handler retryhandler = new HadithListRetryHandler(this);
	
	final String getErrorMessage(int errorCode) 
	{
		// Any error code outside the four handled cases returns this empty string.
		String error_message = "";
		
		switch(errorCode)
		{
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
								error_message = "Internal error";
								break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
								error_message = "Invalid request";
								break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
								error_message = "Network Error";
								break;				
			case AdRequest.ERROR_CODE_NO_FILL:
								error_message = "No fill";
								break;
		}
		return error_message;
	}
	/**
	 * Finishes every screen held in one of the static instance fields checked below, then starts a
	 * fresh IndexActivity. Each null check is needed because a screen that was never opened leaves
	 * its field null.
	 */
	public void HomeonClick(View view)
	{
		if(ChapterListActivity.instance != null)
			ChapterListActivity.instance.finish();
		if(FavoritesListActivity.instance != null)
			FavoritesListActivity.instance.finish();
		// instance holds the most recently created HadithListActivity, so this also closes the
		// current list.
		if(instance != null)
			instance.finish();
		if(IndexActivity.instance != null)
			IndexActivity.instance.finish();
		if(SearchingsActivity.instance != null)
			SearchingsActivity.instance.finish();
		if(ShowChaptersActivity.chaptersActivity != null)
			ShowChaptersActivity.chaptersActivity.finish();
		if(ShowHadithActivity.hadithActivity != null)
			ShowHadithActivity.hadithActivity.finish();
		
		// The old IndexActivity was finished above, so this opens a new one.
		Intent intent = new Intent(context, IndexActivity.class);
		startActivity(intent);
	}
	
	
	
	
	public boolean isNetworkAvailable()
	{
		ConnectivityManager network;
		NetworkInfo network_info;
		network = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		network_info = network.getActiveNetworkInfo();
		// A null active network gives false without further calls; otherwise the network must be
		// both connected and available.
		return network_info!=null? (network_info.isConnected() && network_info.isAvailable()):false;
	}
	
	public void onClickAdImage(View view)
	{
	// isAlt picks which of the two web pages the ad image opens.
	if(!isAlt)
		{
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.studio-one.example/")));
		}
		else
		{
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.partner-site.example/")));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hadith_list);
		instance = this;
		adImg = (ImageView)findViewById(R.id.adimg);
		adView = (AdView)findViewById(R.id.adView);
		adView.setVisibility(View.GONE);
		adImg.setVisibility(View.GONE);
		
		adView.setAdListener(new HadithListAdListener(this));
		database = new HadithDatabase(context);
		headerText = (TextView)findViewById(R.id.HeaderText_HadithList);
		Typeface font = Typeface.createFromAsset(context.getAssets(), "helvetica.ttf");
		headerText.setTypeface(font);
		
		
		intent = getIntent();
		chapterName = intent.getStringExtra("chapter");
		headerText.setText(chapterName);
		
		// The query runs only in onCreate, so unlike the favorites screen this list is not
		// reloaded on resume.
		hadiths = database.getHadithsByChapter(context, chapterName);
		hadithCount = hadiths.size();
		hadithList = (ListView)findViewById(R.id.list_Hadiths);
		adapter = new HadithAdapter(context, R.layout.hadith_list, hadiths);
		hadithList.setAdapter(adapter);
		
		// Ids follow the rows, so row i maps to hadithIds[i]; for example, items with ids "101"
		// and "102" give {101, 102}. An id that is not an integer makes parseInt throw.
		hadithIds = new int[hadiths.size()];
		for(int i=0; i<hadithIds.length; i++)
			hadithIds[i] = Integer.parseInt(hadiths.get(i).id);
			
		hadithList.setOnItemClickListener(new HadithItemClickListener(this));
		
	}
	@Override
	protected void onPause() 
	{
		super.onPause();
		// onResume always runs first and creates the thread. Interrupting it during its sleep
		// makes run skip sending the message.
		thread.interrupt();
		
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Reset on every resume to 6 retries and a 3000 ms wait.
		retryNumber =6;
		milisecond = 3000;
		thread = new Thread(this);
		thread.start();
		
	}

	Thread thread;
	@Override
	public void run() 
	{	
		try
		{
			// Sleeps for milisecond ms on the background thread, then posts the message to the
			// handler.
			Thread.sleep(milisecond);
			retryhandler.sendEmptyMessage(0);
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
