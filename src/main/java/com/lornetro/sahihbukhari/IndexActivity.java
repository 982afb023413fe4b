/*
 * Home menu of the app: each method that takes a View has the shape of a layout onClick handler
 * and opens another screen or an external page. onCreate sets up a header, five index labels and
 * the hidden ad views. Four of those handlers open AboutActivityMultiple with a "Key" extra of 1
 * to 4, which it uses to choose the about, introduction, instruction or disclaimer layout. Ads
 * follow the shared pattern: onResume starts a thread that sleeps milisecond ms and then posts
 * message 0 to retryhandler, and onPause interrupts it. The static instance field lets
 * HadithListActivity.HomeonClick finish this screen.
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.helper.prefs.SettingsStore;

public class IndexActivity extends Activity implements Runnable
{

	SettingsStore colorStore;
	TextView indexText,indexText2,indexText3,indexText4,indexText5,headerText;
	ImageView shareButton;
	String emptyText = "";
	int countText = 0;
	AdView adView;
	ImageView adImg;
	int retryNumber=6;
	int milisecond=3000;
	Boolean isAlt = false;
	Context context = this;
	public static Activity instance = null;
	
	
	@SuppressLint("HandlerLeak")
	private Handler retryhandler = new IndexRetryHandler(this);
	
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
		// With no active network, false is returned at once; otherwise the network must be both
		// connected and available.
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
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android rejects window
		// features requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.index);
		instance = this;
	
		colorStore = new SettingsStore(context);
		headerText = (TextView)findViewById(R.id.Header_TextView);
		shareButton = (ImageView)findViewById(R.id.Share_Btn);
		indexText = (TextView)findViewById(R.id.textViewIndex1);
		indexText2 = (TextView)findViewById(R.id.textViewIndex2);
		indexText3 = (TextView)findViewById(R.id.textViewIndex3);
		indexText4 = (TextView)findViewById(R.id.textViewIndex4);
		indexText5 = (TextView)findViewById(R.id.textViewIndex5);
		
		// One Typeface is loaded from the assets and shared by the header and all five index
		// labels.
		Typeface font = Typeface.createFromAsset(getAssets(), "helvetica.ttf");
		headerText.setTypeface(font);
		indexText.setTypeface(font);
		indexText2.setTypeface(font);
		indexText3.setTypeface(font);
		indexText4.setTypeface(font);
		indexText5.setTypeface(font);
		
		adImg = (ImageView)findViewById(R.id.adimg);
		adView = (AdView)findViewById(R.id.adView);
		// Both ad views start GONE, so they take no space until something shows them.
		adView.setVisibility(View.GONE);
		adImg.setVisibility(View.GONE);
		
		adView.setAdListener(new IndexAdListener(this));
		

	}
	@Override
	protected void onPause() 
	{
		super.onPause();
		// The thread always exists here because onResume creates it first. An interrupt during the
		// sleep stops the pending message.
		thread.interrupt();
		
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Reset on each resume so the retry cycle starts again at 6 retries and 3000 ms.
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
			// Waits milisecond ms off the main thread, then hands message 0 to retryhandler.
			Thread.sleep(milisecond);
			retryhandler.sendEmptyMessage(0);
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
public void openAbout_Us(View view)
	{
		Intent about_us = new Intent(this, AboutActivityMultiple.class);
		// Key 1 selects the about layout in AboutActivityMultiple, which also falls back to 1 when
		// the key is missing.
		about_us.putExtra("Key", 1);
		startActivity(about_us);
	}
	public void openIntroduction(View view)
	{
		Intent intro = new Intent(this, AboutActivityMultiple.class);
		// Key 2 selects the introduction layout.
		intro.putExtra("Key", 2);
		startActivity(intro);
	}
	public void openAppInstruction(View view)
	{
		Intent instruct = new Intent(this, AboutActivityMultiple.class);
		// Key 3 selects the instruction layout.
		instruct.putExtra("Key", 3);
		startActivity(instruct);
	}
	
	public void openDisclaimer(View view)
	{
		Intent disclaim = new Intent(this, AboutActivityMultiple.class);
		// Key 4 selects the disclaimer layout.
		disclaim.putExtra("Key", 4);
		startActivity(disclaim);
	}
	public void openMoreApps(View view)
	{
		// ACTION_VIEW hands the store link to whichever app can open it.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Quran+Reading")));
	}
	public void openHadithOfDay(View view)
	{
		Intent hadithOfDay = new Intent(this, ShowHadithActivity.class);
		// This extra key differs from the "hadithofdayID" key that AlarmReceiver sets, so opening
		// ShowHadithActivity from the menu and from the notification carries different extras.
		hadithOfDay.putExtra("hadithofDayClickshow", "Yes");
		
		startActivity(hadithOfDay);
	}
	public void openShare(View view)
	{
		Intent share_app=new Intent(android.content.Intent.ACTION_SEND);
		share_app.setType("text/plain");
		share_app.putExtra(Intent.EXTRA_SUBJECT, "Sahih Bukhari");
		share_app.putExtra(Intent.EXTRA_TEXT, "I just found this wonderful Islamic App \"Sahih Bukhari\" - Download here: https://play.google.com/store/apps/details?id=com.lornetro.sahihbukhari");
		// createChooser shows the app picker every time instead of using a saved default.
		startActivity(Intent.createChooser(share_app, "Share via"));
	}
	public void openBook(View view)
	{
		Intent open_book = new Intent(this, ChapterListActivity.class);
		startActivity(open_book);
	}
	public void openFavorites(View view)
	{
		Intent open_favorites = new Intent(this, FavoritesListActivity.class);
		startActivity(open_favorites);
	}
	public void openSettings(View view)
	{
		Intent open_settings = new Intent(this, SettingsActivity.class);
		startActivity(open_settings);
	}
	public void openSearch(View view)
	{
		Intent open_search = new Intent(this, SearchingsActivity.class);
		startActivity(open_search);
	}
}
