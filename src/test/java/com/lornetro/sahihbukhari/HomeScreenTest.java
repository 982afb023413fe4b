/*
 * Checks that each home screen control starts the expected screen or outside action. Each check
 * clicks a control and reads the intent the home activity started last through Screens.started.
 * The second test starts the about screen once for each key and asserts that the matching string
 * is on screen.
 */
package com.lornetro.sahihbukhari;

import static com.lornetro.sahihbukhari.Screens.start;
import static com.lornetro.sahihbukhari.Screens.started;
import static com.lornetro.sahihbukhari.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	@Test
	public void eachControlOpensItsScreen() {
		IndexActivity home = start(IndexActivity.class);
		// texts and screens are matched by index; index 4, the fifth control, must open
		// ShowHadithActivity.
		int[] texts = { R.id.textViewIndex1, R.id.textViewIndex2, R.id.textViewIndex3, R.id.textViewIndex4,
				R.id.textViewIndex5 };
		Class<?>[] screens = { ChapterListActivity.class, FavoritesListActivity.class, SearchingsActivity.class,
				SettingsActivity.class, ShowHadithActivity.class };
		for (int i = 0; i < texts.length; i++) {
			home.findViewById(texts[i]).performClick();
			Intent opened = started(home);
			assertEquals(screens[i].getName(), opened.getComponent().getClassName());
			// Only the fifth control adds "hadithofDayClickshow" = "Yes"; for the others
			// getStringExtra must return null.
			assertEquals(i == 4 ? "Yes" : null, opened.getStringExtra("hadithofDayClickshow"));
		}
		// Each label is found by its text or content description, and its index plus one is the
		// expected Key, so "Instructions" at index 2 must send Key 3.
		String[] about = { "About Us", "Introduction", "Instructions", "Disclaimer" };
		for (int key = 1; key <= 4; key++) {
			withText(home, about[key - 1]).performClick();
			Intent opened = started(home);
			assertEquals(AboutActivityMultiple.class.getName(), opened.getComponent().getClassName());
			// The default of 0 makes a missing extra fail, because keys start at 1.
			assertEquals(key, opened.getIntExtra("Key", 0));
		}
		withText(home, "More Apps").performClick();
		Intent store = started(home);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Only the host of the store link is checked, not its path or query.
		assertEquals("play.google.com", store.getData().getHost());

		home.findViewById(R.id.Share_Btn).performClick();
		Intent chooser = started(home);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real send intent inside EXTRA_INTENT, so it is unwrapped before
		// its action and text are checked.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\"Sahih Bukhari\""));
	}

	@Test
	public void aboutScreensShowTheLayoutOfTheirKey() {
		int[] texts = { R.string.about_text, R.string.introduction_text, R.string.instruction_text,
				R.string.disclaimer_text };
		for (int key = 1; key <= 4; key++) {
			AboutActivityMultiple about = start(AboutActivityMultiple.class,
					Screens.intent(AboutActivityMultiple.class).putExtra("Key", key));
			// withText itself asserts that some view shows the string; its return value is not
			// needed. Key k is checked against texts[k - 1].
			withText(about, about.getString(texts[key - 1]));
		}
	}
}
