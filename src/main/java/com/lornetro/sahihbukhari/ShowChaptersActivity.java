/*
 * Lists the hadiths of one chapter, chosen by the ID and CHAPTER extras of the starting intent,
 * and opens ShowHadithActivity for the tapped row. onCreate loads the rows from HadithDatabase. It
 * also stores this instance in the static chaptersActivity, so the home handlers here and in
 * ShowHadithActivity can finish it. The ad banner, the fallback image and the delayed timer thread
 * work as on the settings screen.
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
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import app.adapter.HadithAdapter;
import app.database.HadithDatabase;

public class ShowChaptersActivity extends Activity implements Runnable {

	Thread timer;
	AdView adView;
	ImageView adImage;

	int counter = 6;
	int delayMillis = 3000; // Delay before the ad thread posts to the handler.
	Boolean showAltAd = false; // Selects which link the ad image opens.

	/**
	 * Set in onCreate; other screens read it to close this one when going home.
	 */
	public static Activity chaptersActivity = null;
	HadithDatabase hadithDatabase;
	ListView hadithList;
	String[] hadiths;
	Intent intent;
	private String chapterName;
	String chapterId;
	HadithAdapter hadithAdapter;

	Context appContext = this;
	private TextView headerText;

	/**
	 * Maps an AdRequest error code to a log label; unknown codes give an empty string.
	 */
	final String errorMessage(int error) {
		String errMessage = "";
		switch (error) {
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errMessage = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errMessage = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errMessage = "No fill";
			break;
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errMessage = "Internal error";
			break;
		}
		return errMessage;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected()
				&& activeNetworkInfo.isAvailable();
	}

	/**
	 * Finishes each screen that has registered a static instance, this one included, then starts a
	 * fresh IndexActivity. finish only marks those activities to close, so starting the new one
	 * afterwards still works.
	 */
	public void HomeonClick(View v) {
		if (ChapterListActivity.instance != null) {
			ChapterListActivity.instance.finish();
		}
		if (FavoritesListActivity.instance != null) {
			FavoritesListActivity.instance.finish();
		}
		if (HadithListActivity.instance != null) {
			HadithListActivity.instance.finish();
		}
		if (IndexActivity.instance != null) {
			IndexActivity.instance.finish();
		}
		if (SearchingsActivity.instance != null) {
			SearchingsActivity.instance.finish();
		}
		if (chaptersActivity != null) {
			chaptersActivity.finish();
		}
		if (ShowHadithActivity.hadithActivity != null) {
			ShowHadithActivity.hadithActivity.finish();
		}
		Intent intent = new Intent(appContext, IndexActivity.class);
		startActivity(intent);
	}

	public void onClickAdImage(View v) {
		if (!showAltAd) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.main-site.example/"));

			startActivity(intent);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.partner-site.example/"));

			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hadith_list);
		chaptersActivity = this;
		adImage = (ImageView) findViewById(R.id.adimg);
		adView = (AdView) findViewById(R.id.adView);
		adView.setVisibility(View.GONE);
		adImage.setVisibility(View.GONE);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (adView.getVisibility() == View.GONE) {
					adView.setVisibility(View.VISIBLE);
					adImage.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				String logMessage = String.format(
						"Failed to receive ad (%s)", errorMessage(errorCode));
				Log.w("Chapters Activity", logMessage);
				// The fallback image replaces the banner only when the banner was visible, so an
				// early failure leaves both hidden.
				if (adView.getVisibility() == View.VISIBLE) {
					adView.setVisibility(View.GONE);
					adImage.setVisibility(View.VISIBLE);
				}
			}
		});

		hadithDatabase = new HadithDatabase(appContext);
		headerText = (TextView) findViewById(R.id.HeaderText_HadithList);
		Typeface fontFace = Typeface.createFromAsset(appContext.getAssets(),
				"helvetica.ttf");
		headerText.setTypeface(fontFace);
		intent = getIntent(); // used to get the chapter name.
		// Both extras are read as strings: chapterId selects the rows, and chapterName only fills
		// the header.
		chapterId = intent.getStringExtra("ID");
		chapterName = intent.getStringExtra("CHAPTER");

		hadiths = hadithDatabase.getChapterHadiths(appContext, chapterId);
		headerText.setText(chapterName);
		hadithList = (ListView) findViewById(R.id.list_Hadiths);
		hadithAdapter = new HadithAdapter(appContext, R.layout.hadith_list,
				hadiths);
		hadithList.setAdapter(hadithAdapter);
		hadithList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Each row is a string whose text before the first colon is the hadith id, so a
				// row "42:..." opens hadith "42". position is zero-based, so the first row is sent
				// as HadithNumber 1. Together with NumOfHadiths it bounds the next and previous
				// buttons on the hadith screen.
				Object obj = parent.getAdapter().getItem(position);
				String[] strArr = ((String) obj).split(":");
				Intent intent = new Intent(appContext, ShowHadithActivity.class);
				intent.putExtra("hadithID", strArr[0]);
				intent.putExtra("NumOfHadiths", hadiths.length);
				intent.putExtra("HadithNumber", position + 1);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The timer thread is created in onResume, which always runs before onPause. If the thread
		// is still sleeping, the interrupt ends the sleep and run does not post its message.
		timer.interrupt();
	}

	@Override
	protected void onResume() {
		super.onResume();
		counter = 6;
		delayMillis = 3000;
		timer = new Thread(this);
		// A new thread is created each time, because a finished Thread cannot be restarted.
		timer.start();
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}

	};

	@Override
	public void run() {
		try {
			// After delayMillis the background thread posts message 0 to the handler. An interrupt
			// from onPause ends the sleep with an exception that is only printed.
			Thread.sleep(delayMillis);
			handler.sendEmptyMessage(0);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
