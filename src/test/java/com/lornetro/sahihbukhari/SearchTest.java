/*
 * Exercises the search screen. openSearch starts a fresh SearchingsActivity before each test and
 * keeps its query field, and searchFor types words and presses the search button. The tests cover
 * search by text and by reference, a change of search type rerunning the search, the keyboard's
 * search action, the no-match message, the toast for an empty field, and a result opening its
 * hadith.
 */
package com.lornetro.sahihbukhari;

import static com.lornetro.sahihbukhari.Screens.rows;
import static com.lornetro.sahihbukhari.Screens.start;
import static com.lornetro.sahihbukhari.Screens.started;
import static com.lornetro.sahihbukhari.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	/**
	 * JUnit makes a new instance for each test, so these fields always hold the screen that
	 * openSearch started for the current test.
	 */
	private SearchingsActivity search;
	private EditText field;

	@Before
	public void openSearch() {
		search = start(SearchingsActivity.class);
		field = (EditText) search.findViewById(R.id.Header_TV_Seaching);
	}

	private void searchFor(String words) {
		field.setText(words);
		search.findViewById(R.id.Search_Btn_Seaching).performClick();
	}

	/**
	 * Returns one of View's visibility constants, such as VISIBLE or GONE.
	 */
	private int shown(int id) {
		return search.findViewById(id).getVisibility();
	}

	@Test
	public void findsByTextOrByReferenceAndSwitchingTypeSearchesAgain() {
		RadioButton byHadith = (RadioButton) search.findViewById(R.id.radio_ByHadith);
		// Search by hadith text is the type that is selected when the screen opens.
		assertTrue(byHadith.isChecked());
		// The upper case query must still match "Branches of faith", so text matching is expected
		// to ignore case.
		searchFor("BRANCHES");
		assertEquals(View.VISIBLE, shown(R.id.list_Seaching));
		assertEquals("Branches of faith", rows(search, R.id.list_Seaching));

		field.setText("Book 3");
		((RadioButton) search.findViewById(R.id.radio_ByReference)).setChecked(true);
		assertEquals("Seeking knowledge|Teaching gently|Writing knowledge", rows(search, R.id.list_Seaching));

		field.setText("bukhari 13");
		// The keyboard's search action must work like the button, with the reference type still
		// selected.
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("Love of faith", rows(search, R.id.list_Seaching));
	}

	@Test
	public void noMatchShowsTheNoDataTextAndAnEmptyFieldAsksForText() {
		searchFor("zebra");
		assertEquals(View.VISIBLE, shown(R.id.txtNoSreachData));
		assertEquals(View.GONE, shown(R.id.list_Seaching));

		// Clearing the field must hide the no-match message even before another search.
		field.setText("");
		assertEquals(View.GONE, shown(R.id.txtNoSreachData));
		// With an empty field the button shows a toast instead of searching.
		search.findViewById(R.id.Search_Btn_Seaching).performClick();
		assertEquals("Please Enter Some Text To Search!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aResultOpensItsHadith() {
		searchFor("cave");
		tapRow(search, R.id.list_Seaching, 0);
		// The first result for "cave" must open hadith 3, passed as a String extra.
		assertEquals("3", started(search).getStringExtra("hadithID"));
	}
}
