package com.lornetro.sahihbukhari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Moves between the app's screens as a user's taps do. */
final class Screens {
	private Screens() {
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup runs the activity through create, start and resume, so its views can be clicked at
		// once.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T start(Class<T> screen) {
		return start(screen, intent(screen));
	}

	static Intent intent(Class<? extends Activity> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	/** The intent the screen started last, or null. */
	static Intent started(Activity from) {
		// Each call takes the intent off Robolectric's queue, so a second call for the same tap
		// gives the one before it, or null.
		return shadowOf(from).getNextStartedActivity();
	}

	/** Starts the screen that from started last, which must be of the given class. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent intent = started(from);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(screen, intent);
	}

	/** The view showing this text or description. */
	static View withText(Activity screen, String text) {
		ArrayList<View> found = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(found, text,
				View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		assertFalse(text, found.isEmpty());
		// TextView matches text it contains, ignoring case. When several views match, the first in
		// tree order wins.
		return found.get(0);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void tapRow(Activity screen, int listId, int position) {
		ListView list = (ListView) screen.findViewById(listId);
		// A fresh row view from the adapter stands in for the tapped one, and the position doubles
		// as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** The texts of the list's rows as they show. */
	static String rows(Activity screen, int listId) {
		ListView list = (ListView) screen.findViewById(listId);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are joined with "|", so three rows give "A|B|C". Each row view must be a
			// TextView or the cast fails.
			rows.append(i == 0 ? "" : "|").append(((TextView) list.getAdapter().getView(i, null, list)).getText());
		}
		return rows.toString();
	}
}
