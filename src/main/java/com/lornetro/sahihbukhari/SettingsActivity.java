/*
 * Lets the user choose the reading font size, the text and background colours and a daily hadith
 * notification, and previews each choice on a sample text before storing it. applySettings reads
 * the stored values from SettingsStore into the fields and falls back to GlobalClass defaults. The
 * seek bar and button handlers then change only those fields and the preview. Nothing is persisted
 * until the save or reset handler calls saveSettings, which also schedules or cancels the
 * repeating alarm with request code 1.
 */
package com.lornetro.sahihbukhari;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.helper.prefs.SettingsStore;

import java.util.Calendar;
import java.util.HashMap;

public class SettingsActivity extends Activity implements
		SeekBar.OnSeekBarChangeListener, Runnable {

	/**
	 * Recreated on every resume and interrupted on pause, so onPause relies on onResume having
	 * assigned it.
	 */
	Thread timer;
	AdView adView;
	ImageView adImage;
	SettingsStore settingsStore;

	int counter = 6;
	int delayMillis = 3000; // Delay before the ad thread posts to the handler.
	Boolean showAltAd = false; // Selects which link the ad image opens.

	int defaultIndex = 0;
	Context appContext = this;

	int fontSize = 1;
	boolean notifyEnabled = false;

	TextView fontSizeText;
	LinearLayout textLayout;
	ImageView hadithOfDayImage;
	SeekBar seekBar;
	/**
	 * -1 means no index is stored; otherwise it is a position in fontSizes that mirrors the seek
	 * bar progress.
	 */
	private int fontIndex = -1;
	/**
	 * Stays empty until applySettings picks one of the GlobalClass size arrays by the stored size
	 * name.
	 */
	public int[] fontSizes = {};
	String fontColor;
	String backgroundColor;

	/**
	 * Turns an AdRequest error code into a short log label; any code other than the four handled
	 * ones gives an empty string.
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

	// Get the time till 09:00AM to schedule the alarm.
	public Calendar getAlarmTime() {
		// Pins today's date to 09:00:00.000. HOUR is the 12-hour field, so AM_PM must also be set
		// to AM.
		Calendar nineAmCalendar = Calendar.getInstance();
		nineAmCalendar.set(Calendar.HOUR, 9);
		nineAmCalendar.set(Calendar.MINUTE, 0);
		nineAmCalendar.set(Calendar.SECOND, 0);
		nineAmCalendar.set(Calendar.MILLISECOND, 0);
		nineAmCalendar.set(Calendar.AM_PM, Calendar.AM);

		long alarmTime;
		alarmTime = nineAmCalendar.getTimeInMillis();
		// If 09:00 today has passed, move one full day on: at 10:15 the calendar reads 09:00
		// today, which is earlier than now, so the result becomes 09:00 tomorrow.
		if (System.currentTimeMillis() > alarmTime) {
			nineAmCalendar.setTimeInMillis(alarmTime + AlarmManager.INTERVAL_DAY);
		}
		return nineAmCalendar;
	}

	// Loads the saved settings and shows them.
	public void applySettings() { 
		// The views must already be bound, because this method writes straight into fontSizeText,
		// textLayout, seekBar and hadithOfDayImage; onCreate calls it last for that reason.
		settingsStore = new SettingsStore(getApplicationContext());
		// Named font size values.
		String fontSizeStr = settingsStore.getFontSizeName();
		// The map values are unboxed into primitive fields, so the notify, fontIndex and
		// fontEnglish keys must be present.
		HashMap<String, Boolean> notifyMap = settingsStore.getNotifySettings();
		HashMap<String, String> themeMap = settingsStore.getColorSettings();
		HashMap<String, Integer> numericMap = settingsStore.getFontSettings();

		// Boolean value for alert manager.
		notifyEnabled = notifyMap.get("notify");
		fontColor = themeMap.get("fontColor");
		backgroundColor = themeMap.get("backgrndColor");
		fontIndex = numericMap.get("fontIndex");
		fontSize = numericMap.get("fontEnglish");

		// Any name other than small, medium or large leaves fontSizes as it was, which is the
		// empty array on first use.
		if (fontSizeStr.equals("small")) {
			// Small font sizes.
			fontSizes = ((GlobalClass) this.getApplication()).smallFontSizes;
		} else if (fontSizeStr.equals("medium")) {
			// Medium font sizes.
			fontSizes = ((GlobalClass) this.getApplication()).mediumFontSizes;

		} else if (fontSizeStr.equals("large")) {
			// Large font sizes.
			fontSizes = ((GlobalClass) this.getApplication()).largeFontSizes;
		}
		// With no stored index, index 2 of the chosen array becomes the size; for example, a size
		// name of medium with index -1 shows mediumFontSizes[2].
		if (fontIndex == -1) {
			fontIndex = 2;
			fontSize = fontSizes[fontIndex];
			fontSizeText.setTextSize(fontSize);
			seekBar.setProgress(fontIndex);
		} else {
			fontSizeText.setTextSize(fontSize);
			// The seek bar listener was registered in onCreate before this call. If setProgress
			// changes the progress, onProgressChanged recomputes fontSize as fontSizes[fontIndex].
			seekBar.setProgress(fontIndex);
		}
		// Font color: fall back to the first scheme when none is saved.
		if (fontColor.equals("")) {
			fontColor = ((GlobalClass) getApplication()).colorSchemes[0];
			fontSizeText.setTextColor(Color.parseColor(fontColor));
		} else {
			fontSizeText.setTextColor(Color.parseColor(fontColor));
		}
		// Background color: fall back to the first one when none is saved.
		if (backgroundColor.equals("")) {
			backgroundColor = ((GlobalClass) getApplication()).backgroundColors[0];
			textLayout.setBackgroundColor(Color.parseColor(backgroundColor));
		} else {
			textLayout.setBackgroundColor(Color.parseColor(backgroundColor));
		}
		// Check if notify enabled...
		if (notifyEnabled) {
			int id = getResources().getIdentifier("drawable/check", null,
					this.getPackageName());
			hadithOfDayImage.setImageResource(id);
		} else {
			int id = getResources().getIdentifier("drawable/uncheck", null,
					this.getPackageName());
			hadithOfDayImage.setImageResource(id);
		}

	}

	// Schedule the alarm for notifier.
	public void scheduleAlarm(Calendar alarmTimeCalender, int id) {
		// The PendingIntent is keyed by the receiver component and the request code id, so
		// cancelAlarm must use the same id to match this alarm.
		Intent intent = new Intent(SettingsActivity.this, AlarmReceiver.class);
		intent.putExtra("ID", String.valueOf(id));
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, id,
				 intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// Fires at the given wall-clock time, waking the device, and then every 24 hours.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				alarmTimeCalender.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, pendingIntent);
	}

	// Cancels the alarm for notifier.
	public void cancelAlarm(int id) {
		Intent intent = new Intent(SettingsActivity.this, AlarmReceiver.class);
		intent.putExtra("ID", String.valueOf(id));
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, id,
				 intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// Removes the scheduled alarm, then cancels the PendingIntent itself so that key no longer
		// refers to a live intent.
		alarmManager.cancel(pendingIntent);
		pendingIntent.cancel();
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected()
				&& activeNetworkInfo.isAvailable();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);

		// Initialization of adView and adimage.
		adImage = (ImageView) findViewById(R.id.adimg);
		adView = (AdView) findViewById(R.id.adView);
		// The banner and the fallback image both start hidden, and the listener below decides
		// which one becomes visible.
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
				Log.w("Settings Activity", logMessage);
				// The fallback image replaces the banner only if the banner was showing, so a
				// failure before any ad has loaded leaves both hidden.
				if (adView.getVisibility() == View.VISIBLE) {
					adView.setVisibility(View.GONE);
					adImage.setVisibility(View.VISIBLE);
				}
			}
		});
		// Initialization of ui components.
		fontSizeText = (TextView) findViewById(R.id.txt_fontsize);
		textLayout = (LinearLayout) findViewById(R.id.txt_layout);
		hadithOfDayImage = (ImageView) findViewById(R.id.img_hadith_of_day);
		seekBar = (SeekBar) findViewById(R.id.seek_bar);
		seekBar.setOnSeekBarChangeListener(SettingsActivity.this);
		// Call to apply and show saved settings.
		applySettings();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Interrupting the sleeping thread makes Thread.sleep throw, so run does not post its
		// message after the screen leaves the foreground.
		timer.interrupt();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// progress is used as an index, so the seek bar maximum must not exceed fontSizes.length -
		// 1. Only the preview and the fields change here.
		fontIndex = progress;
		fontSize = fontSizes[fontIndex];
		fontSizeText.setTextSize(fontSize);
	}

	// Save button onclick event.
	public void onSaveButtonClick(View v) {
		// Check whether the alert is enabled.
		if (notifyEnabled) {
			// Request code 1 is shared with cancelAlarm, so enabling the notification again
			// replaces the daily alarm rather than adding a second one.
			Calendar calendar = getAlarmTime();
			scheduleAlarm(calendar, 1);
		} else {
			// If notify is false then cancel the alarm.
			cancelAlarm(1);
		}
		// Save all settings.
		settingsStore.saveSettings(fontIndex, fontSize, fontColor, backgroundColor, notifyEnabled);
		// Show alert saved.
		Toast.makeText(appContext, "Saved", Toast.LENGTH_SHORT).show();
		finish();
	}

	public void onResetButtonClick(View v) {
		// Restores the defaults: size index 2 of the current size array, the first font and
		// background colours, and notifications off. It then cancels the alarm and saves before
		// closing.
		fontIndex = 2;
		fontSize = fontSizes[fontIndex];
		fontColor = ((GlobalClass) this.getApplication()).colorSchemes[0];
		backgroundColor = ((GlobalClass) this.getApplication()).backgroundColors[0];
		notifyEnabled = false;
		cancelAlarm(1);
		fontSizeText.setTextSize(fontSize);
		fontSizeText.setTextColor(Color.parseColor(fontColor));
		textLayout.setBackgroundColor(Color.parseColor(backgroundColor));
		seekBar.setProgress(fontIndex);
		settingsStore.saveSettings(fontIndex, fontSize, fontColor, backgroundColor, notifyEnabled);
		finish();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		counter = 6;
		delayMillis = 3000;
		// A fresh thread is needed on each resume, because a Thread object cannot be started
		// twice.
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
			// Runs on the timer thread. After the delay it posts message 0 to the handler, which
			// belongs to the main thread because the activity is constructed there.
			Thread.sleep(delayMillis);
			handler.sendEmptyMessage(0);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// Color buttons on click listener.
	public void onButtonClick(View v) {
		// The clicked view's tag must be a numeric string. Tags 4 to 6 pick font colours 0 to 2,
		// tags 7 to 9 pick background colours 0 to 2, and tag 10 toggles the daily notification;
		// any other number is ignored. Changes stay in memory until saved.
		Integer id = Integer.parseInt(v.getTag().toString());
		if (id != null) {
			switch (id) {
			// Font colors.
			case 4:
				fontColor = ((GlobalClass) this.getApplication()).colorSchemes[0];
				fontSizeText.setTextColor(Color.parseColor(fontColor));
				break;
			case 5:
				fontColor = ((GlobalClass) this.getApplication()).colorSchemes[1];
				fontSizeText.setTextColor(Color.parseColor(fontColor));
				break;
			case 6:
				fontColor = ((GlobalClass) this.getApplication()).colorSchemes[2];
				fontSizeText.setTextColor(Color.parseColor(fontColor));
				break;
			// Background color.
			case 7:
				backgroundColor = ((GlobalClass) this.getApplication()).backgroundColors[0];
				textLayout.setBackgroundColor(Color.parseColor(backgroundColor));
				break;
			case 8:
				backgroundColor = ((GlobalClass) this.getApplication()).backgroundColors[1];
				textLayout.setBackgroundColor(Color.parseColor(backgroundColor));
				break;
			case 9:
				backgroundColor = ((GlobalClass) this.getApplication()).backgroundColors[2];
				textLayout.setBackgroundColor(Color.parseColor(backgroundColor));
				break;
			// Button click on hadith of the day.
			case 10:
				if (!notifyEnabled) {
					notifyEnabled = true;
					int imageId = getResources().getIdentifier("drawable/check",
							null, this.getPackageName());
					hadithOfDayImage.setImageResource(imageId);
				} else {
					notifyEnabled = false;
					int imageId = getResources().getIdentifier("drawable/uncheck",
							null, this.getPackageName());
					hadithOfDayImage.setImageResource(imageId);
				}
				break;
			}
		}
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
}
