/*
 * Drives each of the five screens' ad pieces by hand under Robolectric: screens() starts the
 * activities and pairs each with a fresh retry handler and ad listener. Tests call handleMessage
 * or the listener callbacks directly, then read the results from view visibility, from the started
 * intent, or from the retryNumber and thread fields through reflection.
 */
package com.lornetro.sahihbukhari;

import static com.lornetro.sahihbukhari.Screens.intent;
import static com.lornetro.sahihbukhari.Screens.start;
import static com.lornetro.sahihbukhari.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The ad retry on each screen with a retry handler: the screen, its handler and its ad listener. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * Every call starts five new activities; HadithListActivity is started with a chapter extra,
	 * here Belief.
	 */
	private static Object[][] screens() {
		AboutActivityMultiple about = start(AboutActivityMultiple.class);
		ChapterListActivity chapters = start(ChapterListActivity.class);
		FavoritesListActivity favorites = start(FavoritesListActivity.class);
		HadithListActivity hadiths = start(HadithListActivity.class,
				intent(HadithListActivity.class).putExtra("chapter", "Belief"));
		IndexActivity index = start(IndexActivity.class);
		return new Object[][] { { about, new AboutRetryHandler(about), new AboutAdListener(about) },
				{ chapters, new ChapterListRetryHandler(chapters), new ChapterListAdListener(chapters) },
				{ favorites, new FavoritesRetryHandler(favorites), new FavoritesAdListener(favorites) },
				{ hadiths, new HadithListRetryHandler(hadiths), new HadithListAdListener(hadiths) },
				{ index, new IndexRetryHandler(index), new IndexAdListener(index) } };
	}

	private static int shown(Object[] screen, int id) {
		return ((Activity) screen[0]).findViewById(id).getVisibility();
	}

	@Test
	public void withTheNetworkUpEachScreenAsksForAnAdAndKeepsItsContent() {
		for (final Object[] screen : screens()) {
			// Starts at -1 so the check below fails unless the failure callback stored the code.
			final int[] answer = { -1 };
			((AdView) ((Activity) screen[0]).findViewById(R.id.adView)).setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
					answer[0] = errorCode;
					((AdListener) screen[2]).onAdFailedToLoad(errorCode);
				}
			});
			((Handler) screen[1]).handleMessage(Message.obtain());
			assertEquals(AdRequest.ERROR_CODE_NO_FILL, answer[0]);
			// The ad view was still gone, so the screen's listener swapped nothing and both views
			// stay gone.
			assertEquals(View.GONE, shown(screen, R.id.adView));
			assertEquals(View.GONE, shown(screen, R.id.adimg));
			assertFalse(((Activity) screen[0]).isFinishing());
		}
	}

	@Test
	public void withTheNetworkDownEachScreenRetriesUntilItsRetriesAreSpent() throws Exception {
		// Clearing the active network sends every handler into its retry branch.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		for (Object[] screen : screens()) {
			Field retries = screen[0].getClass().getDeclaredField("retryNumber");
			Field thread = screen[0].getClass().getDeclaredField("thread");
			// The screen's own thread may have spent a retry while the later screens started.
			for (int left = retries.getInt(screen[0]) - 1; left >= -1; left--) {
				// For a count of 3 the calls run with left 2, 1 and 0, each dropping the count by
				// one and starting a new thread; the last call, with left -1, finds 0 and changes
				// nothing.
				Object before = thread.get(screen[0]);
				((Handler) screen[1]).handleMessage(Message.obtain());
				Thread after = (Thread) thread.get(screen[0]);
				// Math.max covers that last call, which leaves the count at zero.
				assertEquals(Math.max(left, 0), retries.getInt(screen[0]));
				if (left < 0) {
					assertSame(before, after);
				} else {
					// A state other than NEW shows the handler started the thread it stored.
					assertNotEquals(Thread.State.NEW, after.getState());
				}
			}
		}
	}

	@Test
	public void eachListenerShowsALoadedAdAndFallsBackToItsImageWhenItFails() {
		for (Object[] screen : screens()) {
			AdListener listener = (AdListener) screen[2];
			// A failure while the ad view is gone leaves the image hidden too.
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
			assertEquals(View.GONE, shown(screen, R.id.adimg));
			listener.onAdLoaded();
			assertEquals(View.VISIBLE, shown(screen, R.id.adView));
			assertEquals(View.GONE, shown(screen, R.id.adimg));
			// Only a failure after a shown ad swaps back to the image.
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			assertEquals(View.GONE, shown(screen, R.id.adView));
			assertEquals(View.VISIBLE, shown(screen, R.id.adimg));

			((Activity) screen[0]).findViewById(R.id.adimg).performClick();
			// Tapping the fallback image starts a view intent, and the test checks its host.
			Intent link = started((Activity) screen[0]);
			assertEquals(Intent.ACTION_VIEW, link.getAction());
			assertEquals("www.studio-one.example", link.getData().getHost());
		}
	}
}
