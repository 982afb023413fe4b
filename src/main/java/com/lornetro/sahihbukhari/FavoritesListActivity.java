/*
 * Shows the user's saved hadith favorites in a list, with a banner ad area that starts hidden.
 * onCreate wires up the views, the ad listener and the database. onResume reloads the favorites
 * every time the screen comes back, so entries added or removed on other screens appear here. It
 * also starts a one-shot thread that waits milisecond ms and then posts message 0 to retryhandler.
 * onPause interrupts that thread, so a pause during the wait sends nothing.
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

import app.adapter.FavoritesAdapter;
import app.database.HadithDatabase;
import app.model.item.FavoriteItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FavoritesListActivity extends Activity implements Runnable
{
	private ListView listView;
	private FavoritesAdapter adapter;
	private TextView noDataText;
	private HadithDatabase hadithDatabase;
	ArrayList<FavoriteItem> favorites;
	private TextView headerText;
	int favoriteCount;
	int[] favoriteIds;
	AdView adView;
	ImageView adImg;
	int retryNumber=6;
	int milisecond=3000;
	Boolean isAlt = false;
	Context context = this;
	public static Activity instance = null;
	

	@SuppressLint("HandlerLeak")
	private Handler retryhandler = new FavoritesRetryHandler(this);
	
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
	public boolean isNetworkAvailable()
	{
		ConnectivityManager network;
		NetworkInfo network_info;
		network = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		network_info = network.getActiveNetworkInfo();
		// A null active network means no connection, so false is returned without querying it;
		// otherwise the network must be both connected and available.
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
		setContentView(R.layout.favorite_list);
		listView = (ListView)findViewById(R.id.list_main);
		instance = this;
		adImg = (ImageView)findViewById(R.id.adimg);
		adView = (AdView)findViewById(R.id.adView);
		// Both ad views start GONE, so they take no layout space until something makes them
		// visible.
		adView.setVisibility(View.GONE);
		adImg.setVisibility(View.GONE);
		
		adView.setAdListener(new FavoritesAdListener(this));
		
		hadithDatabase = new HadithDatabase(context);
		noDataText = (TextView)findViewById(R.id.None_textFavorite);
		headerText = (TextView)findViewById(R.id.HeaderText_Main);
		Typeface font = Typeface.createFromAsset(context.getAssets(), "helvetica.ttf");
		headerText.setTypeface(font);
		
		
		
	}
	@Override
	protected void onPause() 
	{
		super.onPause();
		// thread is not null here because the lifecycle runs onResume, which creates it, before
		// any onPause. Interrupting it mid-sleep makes run catch the exception and skip the
		// message.
		thread.interrupt();
		
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Reset on every resume, so each visit starts again with 6 retries and a 3000 ms wait.
		retryNumber =6;
		milisecond = 3000;
		thread = new Thread(this);
		thread.start();
		
		favorites = hadithDatabase.getFavorites(context);
		// a single "No Data" entry means there are no favorites
		if((favorites.size() == 1) && (favorites.get(0).getText().equals("No Data")))
		{
			noDataText.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		else
		{
			noDataText.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// The ids follow the row order, so row i has id favoriteIds[i]; for example, ids "12"
			// and "7" become {12, 7} with favoriteCount 2. An id that is not an integer makes
			// parseInt throw NumberFormatException.
			favoriteIds = new int[favorites.size()];
			favoriteCount = favorites.size();
			for(int i=0; i<favoriteIds.length; i++)
				favoriteIds[i] = Integer.parseInt(favorites.get(i).getId());
			
			listView = (ListView)findViewById(R.id.list_main);
			
			// A new adapter is built on each resume so the list shows the freshly loaded
			// favorites.
			adapter = new FavoritesAdapter(context, R.layout.favorite_list, favorites);
			listView.setAdapter(adapter);
			
			listView.setOnItemClickListener(new FavoritesItemClickListener(this));
		}
		
	}

	Thread thread;
	@Override
	public void run() 
	{	
		try
		{
			// Runs on the background thread and delays the message by milisecond ms (3000 after a
			// resume); catching Exception also covers the InterruptedException raised by onPause.
			Thread.sleep(milisecond);
			retryhandler.sendEmptyMessage(0);
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
