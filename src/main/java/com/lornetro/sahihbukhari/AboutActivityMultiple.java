package com.lornetro.sahihbukhari;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Each screen shows one of four layouts picked by the "Key" extra, and runs a single delayed task
 * on resume that posts an empty message to the retry handler.
 */
public class AboutActivityMultiple extends Activity implements Runnable{
	AdView adView;
	ImageView adImg;
	Intent in;
	int key;
	/**
	 * Retry count and delay are reset to these same values in onResume, so any change made while
	 * running lasts only until the next resume.
	 */
	int retryNumber=6;
	int milisecond=3000;
	/**
	 * Selects which of the two links onClickAdImage opens; false opens the first one.
	 */
	Boolean isAlt = false;
	Context context = this;
	public static Activity instance = null;
	
	
	@SuppressLint("HandlerLeak")
	private Handler retryhandler = new AboutRetryHandler(this);
	
	/*
	 *<p>
	 * Maps an ad error code to a readable message.
	 *</p>
	 */
	final String getErrorMessage(int errorCode) 
	{
		// A code outside the four handled cases gives an empty string, not null.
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

	/*
	 * <p>
	 * Check ad condition
	 * </p>
	 * <p>
	 * @return true,return info if network is available
	 * </p>
	 */	
	public boolean isNetworkAvailable()
	{
		/*
		 *Class that answers queries about the state of network connectivity. It also notifies applications when network connectivity changes. Get an instance of this class by calling getSystemService(String) with the argument CONNECTIVITY_SERVICE.
		 */
		ConnectivityManager network;
		NetworkInfo network_info;
		//getSystemService(String) - Return the handle to a system-level service by name.
		network = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		//getActiveNetworkInfo() - Returns details about the currently active default data network. When connected, this network is the default route for outgoing connections
		network_info = network.getActiveNetworkInfo();
		
		// A null active network means no connection at all, so it counts as unavailable rather
		// than being dereferenced.
		return network_info!=null? (network_info.isConnected() && network_info.isAvailable()):false;
	}

	public void onClickAdImage(View view)
	{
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
		//getIntent() - Return the intent that started this activity.
		in = getIntent();
		/* getIntExtra(String name, int defaultValue) -Returns the value associated with the given key, or defaultValue if no mapping of the desired type exists for the given key.
		 * 
		 */
		key = in.getIntExtra("Key", 1);
		// Keys other than 1 to 4 set no layout, so the findViewById calls below would return null
		// and setVisibility would throw.
		if(key == 1)
		{
			setContentView(R.layout.about);
		}
		else if(key == 2)
		{
			setContentView(R.layout.introduction);
		}
		else if(key ==3)
		{
			setContentView(R.layout.instruction);
		}
		else if(key ==4)
		{
			setContentView(R.layout.disclaimings);
		}
		
		// Kept static so other screens can finish this one; it holds the latest instance until
		// replaced.
		instance = this;
		adImg = (ImageView)findViewById(R.id.adimg);
		adView = (AdView)findViewById(R.id.adView);
		/*void setVisibility(int visibility) - Set the visibility state of this view.
		 * A visibility of GONE removes the view from the layout and allocated space. 
		 * A visibility of INVISIBLE keeps the space allocated for the view. The value of entered are VISIBLE, INVISIBLE,GONE
		 */
		adView.setVisibility(View.GONE);
		// Both ad views start hidden; the listener decides which one to show later.
		adImg.setVisibility(View.GONE);
		
		//Set an AdListener for the Ad.It respond to high-level events at significant points in the lifecycle of an ad.
		adView.setAdListener(new AboutAdListener(this));
		
		
		
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		// The thread is created only in onResume, which always runs before onPause, so it is not
		// null here.
		thread.interrupt();
		
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		retryNumber =6;
		milisecond = 3000;
		thread = new Thread(this);
		//void start() - Cause this thread to begin execution; the Java Virtual Machine calls the run method of this thread.
		thread.start();
		
	}

	Thread thread;
	@Override
	public void run() 
	{	
		try
		{
			//static void sleep(long millis) - Causes the currently executing thread to sleep (temporarily cease execution) for the specified number of milliseconds.
			Thread.sleep(milisecond);
			//boolean sendEmptyMessage(int what) - Sends a Message containing only the what value.
			retryhandler.sendEmptyMessage(0);
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	

}
