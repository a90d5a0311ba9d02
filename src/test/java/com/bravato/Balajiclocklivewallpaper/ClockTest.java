/*
 * Tests Clock: it opens on the saved background and face, its loading dialog closes after about
 * five seconds and not before, recreation closes the old dialog, the interstitial is shown once
 * loaded but not after pause, and Next cycles ten faces. assertShows and saveChoice are shared
 * with the other test classes.
 */
package com.bravato.Balajiclocklivewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import b.b.b.a.a.i;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {

	static int centre(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/** The shown drawable is the given placeholder: same colour at its centre. */
	static void assertShows(int drawableId, Drawable shown) {
		// Drawables are compared by their centre pixel only, so two resources are told apart only
		// if their centre colours differ.
		Bitmap expected = ((BitmapDrawable) RuntimeEnvironment.getApplication().getDrawable(drawableId)).getBitmap();
		assertEquals(Integer.toHexString(centre(expected)),
				Integer.toHexString(centre(((BitmapDrawable) shown).getBitmap())));
	}

	static void saveChoice(String background, String clock) {
		RuntimeEnvironment.getApplication().getSharedPreferences("cube2settings", Context.MODE_PRIVATE)
				.edit().putString("set_background", background).putString("set_clock", clock).commit();
	}

	@Test
	public void opensWithStoredChoiceAndClosesLoadingAfterFiveSeconds() throws Exception {
		// "bg34" and "clock37" should select n4 and c7 by the same 1-based index rule as
		// SunWallpaper.pick.
		saveChoice("bg34", "clock37");
		long start = System.nanoTime();
		Clock clock = Robolectric.buildActivity(Clock.class).setup().get();
		assertShows(R.drawable.n4, clock.backgroundLayout.getBackground());
		assertShows(R.drawable.c7, clock.clockLayout.getBackground());
		assertTrue(clock.progressDialog.isShowing());

		// Idles the main looper in real time for up to nine seconds because the dialog closes on a
		// delay; the 4.9 second lower bound below checks it did not close early.
		while (clock.progressDialog.isShowing() && System.nanoTime() - start < 9_000_000_000L) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(clock.progressDialog.isShowing());
		assertTrue(System.nanoTime() - start >= 4_900_000_000L);
	}

	@Test
	public void recreatingBeforeFiveSecondsClosesTheOldLoadingDialog() {
		ActivityController<Clock> controller = Robolectric.buildActivity(Clock.class).setup();
		ProgressDialog loading = controller.get().progressDialog;
		controller.recreate();
		assertFalse(loading.isShowing());
		assertTrue(controller.get().progressDialog.isShowing());
	}

	@Test
	public void interstitialIsShownOnceLoadedAndNotAfterPause() {
		ActivityController<Clock> controller = Robolectric.buildActivity(Clock.class).setup();
		i ad = controller.get().interstitialAd;
		assertEquals(controller.get().getString(R.string.app_AD_intrestialid), ad.adUnitId);
		// The load posts its loaded callback to the main looper, which has run by the end of
		// setup, so the ad is loaded and shown exactly once.
		assertTrue(ad.a_5.b());
		assertEquals(1, ad.a_5.shown);

		controller.pause();
		// A further loaded callback after pause must not show the ad again, so shown stays 1.
		ad.listener.d();
		assertEquals(1, ad.a_5.shown);
	}

	@Test
	public void nextStepsThroughTenFacesAndWraps() {
		Clock clock = Robolectric.buildActivity(Clock.class).setup().get();
		View next = clock.findViewById(R.id.right);
		for (int k = 1; k <= 10; k++) {
			next.performClick();
			// After k taps the face is index k mod 10, so the tenth tap wraps back to FACES[0],
			// c1.
			assertShows(SunWallpaper.FACES[k % 10], clock.clockLayout.getBackground());
		}
	}
}
