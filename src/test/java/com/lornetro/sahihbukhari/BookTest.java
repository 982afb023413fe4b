/*
 * Walks the book's screens under Robolectric over the sample hadiths.tsv data, three chapters of
 * three hadiths each. The tests go from the index to a hadith page, step next and previous within
 * a chapter, press the home buttons, open the id-based chapter screen and try an unknown id. Each
 * step taps a view or a row, then follows or inspects the intent the screen started.
 */
package com.lornetro.sahihbukhari;

import static com.lornetro.sahihbukhari.Screens.follow;
import static com.lornetro.sahihbukhari.Screens.intent;
import static com.lornetro.sahihbukhari.Screens.rows;
import static com.lornetro.sahihbukhari.Screens.start;
import static com.lornetro.sahihbukhari.Screens.started;
import static com.lornetro.sahihbukhari.Screens.tapRow;
import static com.lornetro.sahihbukhari.Screens.text;
import static com.lornetro.sahihbukhari.Screens.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookTest {
	@Test
	public void chaptersLeadToAHadithPage() {
		IndexActivity home = start(IndexActivity.class);
		home.findViewById(R.id.textViewIndex1).performClick();
		ChapterListActivity chapters = follow(home, ChapterListActivity.class);
		// The expected string lists the row texts in order, separated by |.
		assertEquals("Revelation|Belief|Knowledge", rows(chapters, R.id.list_Category));

		tapRow(chapters, R.id.list_Category, 0);
		HadithListActivity hadiths = follow(chapters, HadithListActivity.class);
		assertEquals("Revelation", text(hadiths, R.id.HeaderText_HadithList));
		// Rows show titles, since the chapter query reads only id and title.
		assertEquals("Intentions|The first revelation|The cave", rows(hadiths, R.id.list_Hadiths));

		tapRow(hadiths, R.id.list_Hadiths, 0);
		Intent open = started(hadiths);
		assertEquals("1", open.getStringExtra("hadithID"));
		// Row 0 of three gives id 1, count 3 and number 1, which is the position plus one, along
		// with the whole id array for paging.
		assertEquals(3, open.getIntExtra("NumOfHadiths", 0));
		assertEquals(1, open.getIntExtra("HadithNumber", 0));
		assertArrayEquals(new int[] { 1, 2, 3 }, open.getIntArrayExtra("ids"));
		// The captured intent starts the page directly.
		ShowHadithActivity page = start(ShowHadithActivity.class, open);
		assertEquals("Intentions", text(page, R.id.HeaderText_ShowHadith));
		assertEquals("Bukhari 1", text(page, R.id.textBookRef));
		assertEquals("Book 1, Hadith 1", text(page, R.id.textInBookRef));
		// The text keeps its blank line between paragraphs.
		assertEquals("Sample text on intentions and deeds.\n\nA second paragraph on their reward.",
				text(page, R.id.txtHadith));
	}

	@Test
	public void nextAndPreviousWalkTheChapterAndStopAtItsEnds() {
		HadithListActivity belief = start(HadithListActivity.class,
				intent(HadithListActivity.class).putExtra("chapter", "Belief"));
		tapRow(belief, R.id.list_Hadiths, 0);
		ShowHadithActivity first = follow(belief, ShowHadithActivity.class);
		first.findViewById(R.id.imgPrev).performClick();
		// At number 1, previous starts nothing, so started gives null.
		assertNull(started(first));

		first.findViewById(R.id.imgNext).performClick();
		ShowHadithActivity second = follow(first, ShowHadithActivity.class);
		assertEquals("Branches of faith", text(second, R.id.HeaderText_ShowHadith));
		second.findViewById(R.id.imgNext).performClick();
		ShowHadithActivity third = follow(second, ShowHadithActivity.class);
		assertEquals("Love of faith", text(third, R.id.HeaderText_ShowHadith));
		third.findViewById(R.id.imgNext).performClick();
		// Next on the third of three likewise starts nothing.
		assertNull(started(third));

		third.findViewById(R.id.imgPrev).performClick();
		ShowHadithActivity back = follow(third, ShowHadithActivity.class);
		assertEquals("Branches of faith", text(back, R.id.HeaderText_ShowHadith));
		back.findViewById(R.id.imgPrev).performClick();
		// Two steps back from the third reach the first hadith.
		assertEquals("Pillars of faith", text(follow(back, ShowHadithActivity.class), R.id.HeaderText_ShowHadith));
	}

	@Test
	public void homeClosesTheBookAndOpensAFreshHome() {
		ChapterListActivity chapters = start(ChapterListActivity.class);
		tapRow(chapters, R.id.list_Category, 2);
		HadithListActivity hadiths = follow(chapters, HadithListActivity.class);
		withText(hadiths, "Home").performClick();
		// Home from the hadith list finishes the chapter list behind it as well as itself.
		assertTrue(chapters.isFinishing());
		assertTrue(hadiths.isFinishing());
		assertEquals(IndexActivity.class.getName(), started(hadiths).getComponent().getClassName());

		// The finishing list still answers a row tap, which is how the page is reached here.
		tapRow(hadiths, R.id.list_Hadiths, 0);
		ShowHadithActivity page = follow(hadiths, ShowHadithActivity.class);
		page.findViewById(R.id.homeImg_ShowHadith).performClick();
		assertTrue(page.isFinishing());
		Intent home = started(page);
		assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());
		// Pages opened before this one by next or previous go with the task.
		int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		// Masking with both flags checks that each one is set, whatever other flags the intent
		// carries.
		assertEquals(clearTask, home.getFlags() & clearTask);
	}

	@Test
	public void showChaptersListsAChapterByItsId() {
		ShowChaptersActivity chapter = start(ShowChaptersActivity.class,
				intent(ShowChaptersActivity.class).putExtra("ID", "3").putExtra("CHAPTER", "Knowledge"));
		assertEquals("Knowledge", text(chapter, R.id.HeaderText_HadithList));
		// This screen takes the chapter's id and name and lists "id:text" rows rather than titles.
		assertEquals("7:Sample text on seeking knowledge.|8:Sample text on teaching with ease."
				+ "|9:Sample text on writing down knowledge.", rows(chapter, R.id.list_Hadiths));
		tapRow(chapter, R.id.list_Hadiths, 1);
		ShowHadithActivity page = follow(chapter, ShowHadithActivity.class);
		assertEquals("8", page.getIntent().getStringExtra("hadithID"));
		page.findViewById(R.id.imgNext).performClick();
		// The page was opened from row 1, and its next and previous go to ids 9 and 7, its
		// neighbours in the chapter's id order.
		assertEquals("9", started(page).getStringExtra("hadithID"));
		page.findViewById(R.id.imgPrev).performClick();
		assertEquals("7", started(page).getStringExtra("hadithID"));
	}

	@Test
	public void anIdTheDataLacksOpensAnEmptyPage() {
		ShowHadithActivity page = start(ShowHadithActivity.class,
				intent(ShowHadithActivity.class).putExtra("hadithID", "99"));
		// Id 99 is absent, so the empty record leaves the header and the text blank.
		assertEquals("", text(page, R.id.HeaderText_ShowHadith));
		assertEquals("", text(page, R.id.txtHadith));
	}
}
