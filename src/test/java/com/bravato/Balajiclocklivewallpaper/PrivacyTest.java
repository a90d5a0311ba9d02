/*
 * Tests Privacy as the launcher activity: on first launch it shows its policy layout and Accept
 * stores the "appprivacy" flag, opens Selection and finishes; once the flag is set it hides that
 * layout and opens Selection only after a delay.
 */
package com.bravato.Balajiclocklivewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

	static Privacy launch() {
		Context context = RuntimeEnvironment.getApplication();
		// Uses the manifest's launcher intent, as the home screen would, so this also checks that
		// Privacy is the MAIN/LAUNCHER activity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return Robolectric.buildActivity(Privacy.class, launch).setup().get();
	}

	@Test
	public void firstLaunchAcceptStoresFlagAndOpensSelection() {
		Privacy privacy = launch();
		assertEquals(View.VISIBLE, privacy.mainLayout.getVisibility());
		assertTrue(privacy.policyText.getText().toString().contains("Privacy Policy"));

		privacy.acceptButton.performClick();

		// The flag lives in preferences named after the package, not in "cube2settings".
		assertTrue(privacy.getSharedPreferences(privacy.getPackageName(), Context.MODE_PRIVATE)
				.getBoolean("appprivacy", false));
		assertEquals(Selection.class.getName(),
				shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
		assertTrue(privacy.isFinishing());
	}

	@Test
	public void laterLaunchSkipsAcceptScreenAndOpensSelectionAfterSplash() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
				.putBoolean("appprivacy", true).commit();
		Privacy privacy = launch();
		assertEquals(View.GONE, privacy.mainLayout.getVisibility());
		assertNull(shadowOf(privacy).getNextStartedActivity());

		Intent next = null;
		// Polls up to fifty times, about five seconds, idling the main looper after each sleep,
		// because Selection is started only after a real-time delay and through the main looper.
		for (int k = 0; k < 50 && next == null; k++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(privacy).getNextStartedActivity();
		}
		assertEquals(Selection.class.getName(), next.getComponent().getClassName());
		assertTrue(privacy.isFinishing());
		assertEquals(View.GONE, privacy.mainLayout.getVisibility());
	}
}
