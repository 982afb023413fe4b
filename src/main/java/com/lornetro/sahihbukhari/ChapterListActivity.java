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

import app.adapter.ChapterAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the chapter list from the string array resource, with the same hidden ad views and delayed
 * retry message as the other screens.
 */
public class ChapterListActivity extends Activity implements Runnable 
{
	AdView adView;
	ImageView adImg;
	ListView categoryList;
	ChapterAdapter categoryAdapter;
	TextView headerText;
	String [] categories;
	int retryNumber=6;
	int milisecond=3000;
	Boolean isAlt = false;
	Context context = this;
	public static Activity instance = null;
	
	@SuppressLint("HandlerLeak")
	private Handler retryhandler = new ChapterListRetryHandler(this);//A Handler allows to send and process Message and Runnable
											   //objects associated with a thread's MessageQueue
	final String getErrorMessage(int errorCode) 
	{
		String error_message = "";//empty string when the error code is unknown
		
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
		ConnectivityManager network;/*Class that answers queries about the state of the network connectivity.
		 */
		NetworkInfo network_info;/*It describes the status of a network interface.
		 */
		network = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		/* public abstract Object getSystemService(String name)-Return the handle to a system-level service by the name
		 */
		network_info = network.getActiveNetworkInfo();//public NetworkInfo getActiveNetworkInfo ()
		return network_info!=null? (network_info.isConnected() && network_info.isAvailable()):false;/*public boolean isAvailable()
			 * Reports whether the network is currently available.
			 */
	}
	
	public void onClickAdImage(View view)
	{
	if(!isAlt)
		{
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.studio-one.example/")));
		}
		else
		{
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.partner-site.example/")));/*public static Uri parse(String uriString)
			 * create a Uri from an already-encoded string.
			 */
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.catagory_list);
		instance = this;
		categories = context.getResources().getStringArray(R.array.catagories);//public string[] getStringArray(int Id) -get Array XML resources
		categoryList = (ListView)findViewById(R.id.list_Category);
		adImg = (ImageView)findViewById(R.id.adimg);
		adView = (AdView)findViewById(R.id.adView);
		adView.setVisibility(View.GONE);/*public void setVisibility(int visibility) -set the visibility state of this view.A visibility of GONE means
		 * that this view is neither drawn on screen nor allocated any space in the layout.
		 */
		adImg.setVisibility(View.GONE);
		
		adView.setAdListener(new ChapterListAdListener(this));//AdListener responds to events in the lifecycle of an ad
		headerText = (TextView)findViewById(R.id.HeaderText_Catagory);
		Typeface font = Typeface.createFromAsset(context.getAssets(), "helvetica.ttf");/*public static Typeface createFromAsset (AssetManager mgr, String path),
		*create a new typeface from the specified font data.
		*/
		headerText.setTypeface(font);
		
		// The adapter receives the categories array read above, so the array must be loaded first.
		categoryAdapter = new ChapterAdapter(context, R.layout.catagory_list, categories);
		categoryList.setAdapter(categoryAdapter);
		categoryList.setOnItemClickListener(new ChapterItemClickListener(this));
		
	
		
	}
	@Override
	protected void onPause() 
	{
		super.onPause();
		// Stops the pending delayed message; the thread always exists because onResume runs before
		// onPause.
		thread.interrupt();//public void interrupt () - interrupts the thread; a thread blocked in sleep gets an InterruptedException
		
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Retry state is reset on every resume so each visit starts with the full count and delay.
		retryNumber =6;
		milisecond = 3000;
		thread = new Thread(this);
		thread.start();//public void start () - Start the thread ie; the JVM calls the run() method of this thread.
		
	}

	Thread thread;//a thread is a concurrent unit of execution
	@Override
	public void run() 
	{	
		try
		{
			Thread.sleep(milisecond);/*public static void sleep - causes the currently executing thread to sleep for the specified no of ms*/
			// Runs on the worker thread; the handler posts the message to the thread it belongs
			// to, so the handler class does the UI work.
			retryhandler.sendEmptyMessage(0);
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	

}
