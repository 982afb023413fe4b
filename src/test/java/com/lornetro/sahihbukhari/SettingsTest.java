/*
 * Checks that choices saved on the settings screen reach the rest of the app. The look checks
 * cover the hadith page's text size, text colour and background, and the daily hadith checks cover
 * the alarm, its receiver and the notification. Robolectric shadows of AlarmManager and
 * NotificationManager record what the app schedules and posts, and the tests read those records.
 * Settings controls are found by tag through tap, and each assertPage call starts a new page for
 * hadith 1 so that it reads the stored values again.
 */
package com.lornetro.sahihbukhari;

import static com.lornetro.sahihbukhari.Screens.follow;
import static com.lornetro.sahihbukhari.Screens.intent;
import static com.lornetro.sahihbukhari.Screens.start;
import static com.lornetro.sahihbukhari.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.helper.prefs.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * These fields are built for each test instance, and notification tests expect the shadow
	 * managers to start with nothing recorded.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
	private final ShadowNotificationManager notifications = shadowOf(
			(NotificationManager) app.getSystemService(NotificationManager.class));

	/**
	 * Finds the view by tag anywhere in the window; if no view has the tag, the call throws and
	 * the test fails.
	 */
	private static void tap(SettingsActivity settings, String tag) {
		settings.getWindow().getDecorView().findViewWithTag(tag).performClick();
	}

	/** Asserts how the hadith page shows its text: size in pixels, text and background colours. */
	private static void assertPage(float size, String color, String background) {
		ShowHadithActivity page = start(ShowHadithActivity.class,
				intent(ShowHadithActivity.class).putExtra("hadithID", "1"));
		TextView text = (TextView) page.findViewById(R.id.txtHadith);
		// getTextSize is in pixels, checked within 0.01.
		assertEquals(size, text.getTextSize(), 0.01);
		assertEquals(Color.parseColor(color), text.getCurrentTextColor());
		assertEquals(Color.parseColor(background),
				((ColorDrawable) page.findViewById(R.id.Body_Layout_ShowHadith).getBackground()).getColor());
	}

	@Test
	public void savedLookShowsOnTheHadithPageAndResetBringsTheDefaultsBack() {
		// The defaults before anything is saved are 24 px text, #2B2A26 text and a #FBF8F3
		// background.
		assertPage(24, "#2B2A26", "#FBF8F3");
		SettingsActivity settings = start(SettingsActivity.class);
		SeekBar sizes = (SeekBar) settings.findViewById(R.id.seek_bar);
		// Seek bar progress 2 is the saved default that pairs with the 24 px text above.
		assertEquals(2, sizes.getProgress());
		sizes.setProgress(4);
		// Tags "5" and "9", together with progress 4, must give the 30 px, #DA2A2A and #95CAFF
		// look checked below.
		tap(settings, "5");
		tap(settings, "9");
		withText(settings, "Save").performClick();
		// Save stores the choices and finishes the settings screen.
		assertTrue(settings.isFinishing());
		assertPage(30, "#DA2A2A", "#95CAFF");

		settings = start(SettingsActivity.class);
		// A new settings screen must restore the saved progress of 4, not the default of 2.
		assertEquals(4, ((SeekBar) settings.findViewById(R.id.seek_bar)).getProgress());
		withText(settings, "Reset").performClick();
		assertTrue(settings.isFinishing());
		// Reset must finish the screen and bring every value back to the first defaults.
		assertPage(24, "#2B2A26", "#FBF8F3");
	}

	@Test
	public void theToggleSchedulesTheDailyAlarmAtNineAndSwitchedOffCancelsIt() throws Exception {
		SettingsActivity settings = start(SettingsActivity.class);
		tap(settings, "10");
		withText(settings, "Save").performClick();
		// The shadow returns null when nothing is scheduled, so the next line then fails the test.
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, at.get(Calendar.MINUTE));
		// With both the hour-9 check and this one, the next trigger must be the next 9:00 that is
		// still ahead of the current time.
		assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
		// The alarm's intent must target AlarmReceiver with ID "1" given as a String.
		assertEquals("1", fired.getStringExtra("ID"));

		alarm.operation.send();
		// Sending the pending intent only queues the broadcast, so the main looper is idled to run
		// the receiver before the notifications are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, notifications.getAllNotifications().size());

		settings = start(SettingsActivity.class);
		tap(settings, "10");
		withText(settings, "Save").performClick();
		// Switching the toggle off and saving again must leave no scheduled alarm.
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void theNotificationOpensADrawnHadithThatTheHomeButtonShowsAgain() {
		// Calls the receiver directly, without an alarm, to post the notification.
		new AlarmReceiver().onReceive(app, new Intent().putExtra("ID", "1"));
		Notification notification = notifications.getAllNotifications().get(0);
		ShowHadithActivity drawn = start(ShowHadithActivity.class,
				shadowOf(notification.contentIntent).getSavedIntent());
		// The page opened from the notification must show the id that SettingsStore holds as the
		// hadith of the day.
		assertEquals(new SettingsStore(app).getHadithOfDayId(), drawn.numericId);
		// The next button is hidden on this page.
		assertEquals(View.GONE, drawn.findViewById(R.id.imgNext).getVisibility());

		IndexActivity home = start(IndexActivity.class);
		home.findViewById(R.id.textViewIndex5).performClick();
		// The home screen's hadith-of-day control must reopen the same hadith, and follow also
		// asserts that the started screen is ShowHadithActivity.
		assertEquals(drawn.numericId, follow(home, ShowHadithActivity.class).numericId);
	}

	@Test
	public void theReceiverRefusesAMissingOrNonNumericId() {
		// A missing "ID" and the non-numeric "one" are each expected to throw
		// NumberFormatException.
		for (Intent alarm : new Intent[] { new Intent(), new Intent().putExtra("ID", "one") }) {
			try {
				new AlarmReceiver().onReceive(app, alarm);
				// fail throws an AssertionError, which the catch below does not take, so a call
				// that does not throw fails the test.
				fail();
			} catch (NumberFormatException expected) {
				// The exception must come before anything is posted.
				assertTrue(notifications.getAllNotifications().isEmpty());
			}
		}
	}
}
