/*
 * Walks from Selection's bgs button into Backs, steps the background with Next, answers Yes, and
 * checks that the saved "bg33" is what Clock then shows and that Next wraps after ten backgrounds.
 */
package com.bravato.Balajiclocklivewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BacksTest {

	@Test
	public void pickedBackgroundIsSavedAndShownByClock() {
		Selection selection = Robolectric.buildActivity(Selection.class).setup().get();
		selection.findViewById(R.id.bgs).performClick();
		// Backs is built from the intent Selection actually started, so the button's target is
		// checked as well.
		Backs backs = Robolectric.buildActivity(Backs.class, shadowOf(selection).getNextStartedActivity())
				.setup().get();
		ClockTest.assertShows(R.drawable.n1, backs.backgroundLayout.getBackground());
		ClockTest.assertShows(R.drawable.c1, backs.clockLayout.getBackground());

		backs.findViewById(R.id.right).performClick();
		backs.findViewById(R.id.right).performClick();
		ClockTest.assertShows(R.drawable.n3, backs.backgroundLayout.getBackground());

		Intent intent = WallpaperChoiceTest.setwall(backs, DialogInterface.BUTTON_POSITIVE);
		assertEquals("bg33", WallpaperChoiceTest.prefs(backs, "cube2settings").getString("set_background", null));
		WallpaperChoiceTest.assertOpensPicker(backs, intent);
		Clock clock = Robolectric.buildActivity(Clock.class).setup().get();
		ClockTest.assertShows(R.drawable.n3, clock.backgroundLayout.getBackground());

		// Two taps reached n3, index 2; eight more make ten in all, which wraps back to index 0,
		// n1.
		for (int k = 0; k < 8; k++) {
			backs.findViewById(R.id.right).performClick();
		}
		ClockTest.assertShows(R.drawable.n1, backs.backgroundLayout.getBackground());
	}
}
