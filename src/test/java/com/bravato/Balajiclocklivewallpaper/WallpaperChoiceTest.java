/*
 * Tests the setwall dialog, send and Next on Clock, Sun, Selection and Backs. Yes writes the
 * choice to "cube2settings" and opens the live wallpaper picker for SunWallpaper, No writes and
 * starts nothing, and send stores the position in the "pos" preferences. The static helpers open a
 * screen after some Next taps, answer the dialog and read preferences; BacksTest and
 * SunWallpaperTest reuse them.
 */
package com.bravato.Balajiclocklivewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** setwall, send and Next on the screens that share them. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperChoiceTest {

	static <T extends Activity> T open(Class<T> screen, int nextTaps) {
		T activity = Robolectric.buildActivity(screen).setup().get();
		for (int k = 0; k < nextTaps; k++) {
			activity.findViewById(R.id.right).performClick();
		}
		return activity;
	}

	/** Taps setwall, answers the dialog and returns the intent the answer sent, or null. */
	static Intent setwall(Activity activity, int button) {
		activity.findViewById(R.id.setwall).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		// Idles the main looper so the click's effects have run before the started intent is read;
		// null means nothing was started.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	static SharedPreferences prefs(Activity activity, String name) {
		return activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	static void assertOpensPicker(Activity activity, Intent intent) {
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(activity, SunWallpaper.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void clockYesSavesFaceAndFoldsOldBackgroundThenOpensPicker() {
		// Clock saves the face it shows, clock35 after four taps, and writes background bg31 in
		// place of the stored back35.
		ClockTest.saveChoice("back35", "clock31");
		Clock clock = open(Clock.class, 4);
		Intent intent = setwall(clock, DialogInterface.BUTTON_POSITIVE);
		assertEquals("bg31", prefs(clock, "cube2settings").getString("set_background", null));
		assertEquals("clock35", prefs(clock, "cube2settings").getString("set_clock", null));
		assertOpensPicker(clock, intent);
	}

	@Test
	public void sunAndSelectionYesSaveTheirPositionAsBackground() {
		Activity[] screens = { open(Sun.class, 2), open(Selection.class, 5) };
		// Sun and Selection save under the back3 prefix with their 1-based position: two taps give
		// back33, five give back36.
		String[] saved = { "back33", "back36" };
		for (int k = 0; k < screens.length; k++) {
			Intent intent = setwall(screens[k], DialogInterface.BUTTON_POSITIVE);
			assertEquals(saved[k], prefs(screens[k], "cube2settings").getString("set_background", null));
			assertOpensPicker(screens[k], intent);
		}
	}

	@Test
	public void noSavesAndSendsNothing() {
		for (Activity screen : new Activity[] { open(Clock.class, 1), open(Sun.class, 1),
				open(Selection.class, 1), open(Backs.class, 1) }) {
			assertNull(setwall(screen, DialogInterface.BUTTON_NEGATIVE));
			// An empty store after every No shows that none of the four screens wrote anything.
			assertTrue(prefs(screen, "cube2settings").getAll().isEmpty());
		}
	}

	static String send(Activity activity) {
		activity.findViewById(R.id.send).performClick();
		// send also sets "is" to false; reading with default true makes the check fail if the flag
		// is missing.
		assertFalse(prefs(activity, "pos").getBoolean("is", true));
		return prefs(activity, "pos").getString("pos", null);
	}

	@Test
	public void sendStoresPositionAndNextCountsAsEachScreenDoes() {
		// Clock stores its position as a string, three taps giving "3".
		assertEquals("3", send(open(Clock.class, 3)));
		for (Class<? extends Activity> screen : java.util.Arrays.asList(Sun.class, Selection.class)) {
			Activity activity = open(screen, 28);
			// Sun and Selection store 28 taps as "28", and one more wraps to "0", so they cycle
			// through 29 positions.
			assertEquals("28", send(activity));
			activity.findViewById(R.id.right).performClick();
			assertEquals("0", send(activity));
		}
	}
}
