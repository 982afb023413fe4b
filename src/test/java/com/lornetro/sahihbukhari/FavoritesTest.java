/*
 * Follows one favourite through the real screens. The favourites list starts empty, the star on
 * hadith 2's page adds it, and the list shows it after resuming. Opening it from the list passes
 * the "favorite" flag, and tapping the star on that page finishes the page and leaves the list
 * empty again. The list stays alive in one ActivityController, and each change is made while it is
 * paused.
 */
package com.lornetro.sahihbukhari;

import static com.lornetro.sahihbukhari.Screens.intent;
import static com.lornetro.sahihbukhari.Screens.rows;
import static com.lornetro.sahihbukhari.Screens.start;
import static com.lornetro.sahihbukhari.Screens.started;
import static com.lornetro.sahihbukhari.Screens.tapRow;
import static com.lornetro.sahihbukhari.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
	@Test
	public void theStarMarksAFavouriteThatTheListShowsAndRemoves() {
		IndexActivity home = start(IndexActivity.class);
		home.findViewById(R.id.textViewIndex2).performClick();
		// Built from the intent that the home screen started when its favourites control was
		// clicked, so the list gets the same intent a real tap would send; setup runs create,
		// start and resume.
		ActivityController<FavoritesListActivity> list = Robolectric
				.buildActivity(FavoritesListActivity.class, started(home)).setup();
		FavoritesListActivity favorites = list.get();
		assertEquals(View.VISIBLE, favorites.findViewById(R.id.None_textFavorite).getVisibility());
		assertEquals(View.GONE, favorites.findViewById(R.id.list_main).getVisibility());
		// Pausing here and resuming later checks that the list picks up, on resume, changes made
		// on another screen.
		list.pause();

		ShowHadithActivity page = start(ShowHadithActivity.class,
				intent(ShowHadithActivity.class).putExtra("hadithID", "2"));
		page.findViewById(R.id.imgFavorite).performClick();
		assertEquals("Favorited hadith 2", ShadowToast.getTextOfLatestToast());

		list.resume();
		assertEquals(View.GONE, favorites.findViewById(R.id.None_textFavorite).getVisibility());
		// rows joins row texts with "|", so one title with no separator means exactly one
		// favourite.
		assertEquals("The first revelation", rows(favorites, R.id.list_main));
		tapRow(favorites, R.id.list_main, 0);
		Intent open = started(favorites);
		// Only a row tapped in this list must set the boolean "favorite" extra on the page it
		// opens.
		assertTrue(open.getBooleanExtra("favorite", false));
		ShowHadithActivity favorite = start(ShowHadithActivity.class, open);
		assertEquals("The first revelation", text(favorite, R.id.HeaderText_ShowHadith));
		list.pause();

		favorite.findViewById(R.id.imgFavorite).performClick();
		// Removing the favourite from a page opened through the list must finish that page.
		assertTrue(favorite.isFinishing());
		list.resume();
		assertEquals(View.VISIBLE, favorites.findViewById(R.id.None_textFavorite).getVisibility());
		assertEquals(View.GONE, favorites.findViewById(R.id.list_main).getVisibility());
	}
}
