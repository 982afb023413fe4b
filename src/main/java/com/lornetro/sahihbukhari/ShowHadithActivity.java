package com.lornetro.sahihbukhari;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.helper.prefs.SettingsStore;
import app.database.HadithDatabase;
import app.model.entity.HadithRecord;

import java.util.HashMap;
import java.util.Random;

/**
 * Shows one hadith with a favourite toggle and next/previous navigation within a chapter.
 */
public class ShowHadithActivity extends Activity implements Runnable {

	Thread timer;
	AdView adView;
	ImageView adImage;
	HadithDatabase hadithDatabase;
	Intent intent;
	String hadithId;
	HadithRecord hadith;
	public int numericId; // Integer value for hadith id

	private SettingsStore settings;
	private TextView headerText;
	private TextView bookRefText;
	private TextView inBookRefText;
	TextView hadithText;
	private String fontColor;
	private String backgroundColor;
	private Integer fontEnglish;
	ImageView favoriteImage;
	ImageView nextImage;
	ImageView prevImage;
	ImageView homeImage;
	RelativeLayout bodyLayout;
	boolean isFavorite;
	int[] ids;

	int counter = 6;
	int delayMillis = 3000; // Delay before the ad thread posts to the handler.
	Boolean showAltAd = false; // Selects which link the ad image opens.

	Context appContext = this;
	boolean favoriteExtra = false;
	int numOfHadiths; // number of hadiths of a chapter.
	int hadithNumber; // currently showing hadith number of a particular
						// chapter.
	private String showFromDayClick = null;
	private String hadithOfDayId = null;
	int fontIndex = -1;

	/**
	 * Static so the home handlers can finish this screen.
	 */
	public static Activity hadithActivity = null;

	private String errorMessage(int error) {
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

	/**
	 * Refreshes references, text and favourite icon for the given id.
	 */
	private void loadHadith(String id) {
		hadith = hadithDatabase.getHadith(appContext, id);
		bookRefText.setText(hadith.getBookReference());
		inBookRefText.setText(hadith.getInBookReference());
		hadithText.setText(hadith.getText());
		// Check if favorite then place fav_hover image.
		isFavorite = hadithDatabase.isFavorite(appContext, id);
		if (isFavorite) {
			// If favorite already make fav pushed.
			favoriteImage.setImageResource(R.drawable.fav_hover2x);
		} else {
			favoriteImage.setImageResource(R.drawable.fav2x);
		}

	}

	/**
	 * Finishes every tracked screen and itself, then starts a fresh IndexActivity.
	 */
	public void HomeonClick1(View v) {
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
		if (ShowChaptersActivity.chaptersActivity != null) {
			ShowChaptersActivity.chaptersActivity.finish();
		}
		if (hadithActivity != null) {
			hadithActivity.finish();
		}
		finish();
		Intent intent = new Intent(appContext, IndexActivity.class);
		// Clears the task, so hadith pages opened before this one by next or previous go too.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	// This method applies all settings from preferences.
	public void applySettings() {
		// Named font size values.
		String fontSizeStr = settings.getFontSizeName();
		HashMap<String, String> themeMap = settings.getColorSettings();
		HashMap<String, Integer> numericMap = settings.getFontSettings();

		fontColor = themeMap.get("fontColor");
		backgroundColor = themeMap.get("backgrndColor");
		fontIndex = numericMap.get("fontIndex");
		fontEnglish = numericMap.get("fontEnglish");

		// Resolved values go into the GlobalClass fields fontSize, fontColor and backgroundColor,
		// which onCreate reads back. With no saved index, element 2 of the named array is used.
		if (fontIndex == -1) {
			if (fontSizeStr.equals("small")) {
				// Small font sizes.
				((GlobalClass) this.getApplication()).fontSize = ((GlobalClass) this
						.getApplication()).smallFontSizes[2];
			} else if (fontSizeStr.equals("medium")) {
				// Medium font sizes.
				((GlobalClass) this.getApplication()).fontSize = ((GlobalClass) this
						.getApplication()).mediumFontSizes[2];

			} else if (fontSizeStr.equals("large")) {
				// Large font sizes.
				((GlobalClass) this.getApplication()).fontSize = ((GlobalClass) this
						.getApplication()).largeFontSizes[2];
			}
		} else {
			((GlobalClass) this.getApplication()).fontSize = fontEnglish;
		}
		// Font color
		if (fontColor.equals("")) {
			((GlobalClass) this.getApplication()).fontColor = ((GlobalClass) getApplication()).colorSchemes[0];
		} else {
			((GlobalClass) this.getApplication()).fontColor = fontColor;
		}
		// Background color.
		if (backgroundColor.equals("")) {
			((GlobalClass) this.getApplication()).backgroundColor = ((GlobalClass) getApplication()).backgroundColors[0];
		} else {
			((GlobalClass) this.getApplication()).backgroundColor = backgroundColor;
		}
	}

	// This method checks the network is present or not and return a boolean
	// value for internet connectivity.
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected()
				&& activeNetworkInfo.isAvailable();
	}

	// Opens the advertised site.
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
		setContentView(R.layout.show_hadith);
		hadithActivity = this;
		// get the selected color and font.
		settings = new SettingsStore(appContext);
		// Must run before the colours and size are applied below, because those are read from
		// GlobalClass.
		applySettings();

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
				Log.w("Show Hadith", logMessage);
				if (adView.getVisibility() == View.VISIBLE) {
					adView.setVisibility(View.GONE);
					adImage.setVisibility(View.VISIBLE);
				}
			}
		});

		hadithDatabase = new HadithDatabase(appContext);
		headerText = (TextView) findViewById(R.id.HeaderText_ShowHadith);
		favoriteImage = (ImageView) findViewById(R.id.imgFavorite);
		nextImage = (ImageView) findViewById(R.id.imgNext);
		prevImage = (ImageView) findViewById(R.id.imgPrev);
		homeImage = (ImageView) findViewById(R.id.homeImg_ShowHadith);
		hadithText = (TextView) findViewById(R.id.txtHadith);
		bookRefText = (TextView) findViewById(R.id.textBookRef);
		inBookRefText = (TextView) findViewById(R.id.textInBookRef);
		bodyLayout = (RelativeLayout) findViewById(R.id.Body_Layout_ShowHadith);

		// Apply the saved colors and font size for the hadith show activity.
		hadithText
				.setTextColor(Color
						.parseColor(((GlobalClass) this.getApplication()).fontColor));
		bodyLayout
				.setBackgroundColor(Color
						.parseColor(((GlobalClass) this.getApplication()).backgroundColor));
		hadithText
				.setTextSize(((GlobalClass) this.getApplication()).fontSize);

		intent = getIntent();
		hadithId = intent.getStringExtra("hadithID");
		// Both default to 1, so next and previous do nothing when the extras are absent.
		numOfHadiths = intent.getIntExtra("NumOfHadiths", 1);
		hadithNumber = intent.getIntExtra("HadithNumber", 1);
		favoriteExtra = intent.getBooleanExtra("favorite", false);
		hadithOfDayId = intent.getStringExtra("hadithofdayID");
		showFromDayClick = intent.getStringExtra("hadithofDayClickshow");
		ids = intent.getIntArrayExtra("ids");
		// When opened from the hadith of the day, hide the next, previous
		// and home buttons.
		if (showFromDayClick != null) {
			nextImage.setVisibility(View.GONE);
			prevImage.setVisibility(View.GONE);
			homeImage.setVisibility(View.GONE);
			// Get the last shown hadith. from preferences file.
			hadithId = String.valueOf(settings.getHadithOfDayId());
		}
		// If the key is not null, then show a random hadith.
		if (hadithOfDayId != null) {
			nextImage.setVisibility(View.GONE);
			prevImage.setVisibility(View.GONE);
			// Initializing a random hadith number.
			Random randomHadith = new Random();
			// nextInt(6999) gives 0..6998, so the id falls in 1..6999. It is saved so a later
			// day click reopens the same hadith.
			int randomNumToShow = randomHadith.nextInt(6999) + 1;
			settings.setHadithOfDayId(randomNumToShow);
			hadithId = String.valueOf(randomNumToShow);
		}
		// hadithId must be numeric here, or parseInt throws.
		numericId = Integer.parseInt(hadithId);
		hadith = hadithDatabase.getHadith(appContext, hadithId);
		bookRefText.setText(hadith.getBookReference());
		inBookRefText.setText(hadith.getInBookReference());
		headerText.setText(hadith.getTitle());
		String data = hadith.getText();
		// Turn "__ " markers into paragraph breaks.
		data = data.replaceAll("__ ", "\\\n\n");
		hadithText.setText(data);
		// Check if favorite then place fav_hover image.
		isFavorite = hadithDatabase.isFavorite(appContext, hadithId);
		if (isFavorite) {
			// If favorite already make fav pushed.
			favoriteImage.setImageResource(R.drawable.fav_hover2x);
		} else {
			favoriteImage.setImageResource(R.drawable.fav2x);
		}
		// Handles the favorite click and updates the db.
		favoriteImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// favoriteExtra is set when opened from the favorites list.
				if (favoriteExtra) {
					// user wants to remove an item from favorite.
					hadithDatabase.removeFavorite(appContext, hadithId);
					finish();
				} else {
					// Mark the current item as favorite.
					hadithDatabase.markHadith(appContext, hadithId, "favorite");
					Toast.makeText(appContext,
							"Favorited hadith " + hadithId,
							Toast.LENGTH_SHORT).show();
					favoriteImage
							.setImageResource(R.drawable.fav_hover2x);
				}
			}
		});
		nextImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ids are assumed to be consecutive, so the next hadith is id + 1. The chapter's
				// count and position are passed on so the opened screen can keep walking.
				if (numOfHadiths > hadithNumber) {
					Intent nextHadithIntent = new Intent(appContext,
							ShowHadithActivity.class);
					String nextHadithId = String.valueOf(numericId + 1);
					nextHadithIntent.putExtra("hadithID", nextHadithId);
					nextHadithIntent.putExtra("NumOfHadiths", numOfHadiths);
					nextHadithIntent.putExtra("HadithNumber", hadithNumber + 1);
					startActivity(nextHadithIntent);
				}
				// Animate the transition.
				overridePendingTransition(R.anim.bounce, R.anim.slideout_up);
			}
		});
		prevImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Previous hadith is id - 1, allowed only past the first hadith of the chapter.
				if (1 < hadithNumber) {
					Intent previousHadithIntent = new Intent(appContext,
							ShowHadithActivity.class);
					String previousHadithId = String.valueOf(numericId - 1);
					previousHadithIntent.putExtra("hadithID", previousHadithId);
					previousHadithIntent.putExtra("NumOfHadiths", numOfHadiths);
					previousHadithIntent.putExtra("HadithNumber", hadithNumber - 1);
					startActivity(previousHadithIntent);
				}
				// Animate the transition.
				overridePendingTransition(R.anim.bounce, R.anim.slideout_down);
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Interrupting the sleep makes run skip its post; the exception is caught there.
		timer.interrupt();
	}

	@Override
	protected void onResume() {
		super.onResume();
		counter = 6;
		delayMillis = 3000;
		// A new thread on every resume, because a finished Thread cannot be started again.
		timer = new Thread(this);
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
			Thread.sleep(delayMillis);
			handler.sendEmptyMessage(0);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
