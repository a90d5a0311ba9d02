/*
 * Tests Selection, the home screen: the banner is the root layout's first child and follows the
 * activity's lifecycle, the three buttons open Clock, Sun and Backs, and Back opens an other-apps
 * popup instead of finishing. The popup's grid, rate, cancel and exit controls are each checked,
 * with pressBack and storePage as helpers.
 */
package com.bravato.Balajiclocklivewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

	@Test
	public void homeScreenHostsBannerThroughItsLifecycle() {
		ActivityController<Selection> controller = Robolectric.buildActivity(Selection.class).setup();
		Selection selection = controller.get();
		LinearLayout root = selection.findViewById(R.id.rootViewGroup);
		// The banner's state records the last lifecycle call it got, so "resumed", "paused" and
		// "destroyed" below show that resume, pause and destroy reach it.
		assertSame(selection.bannerAd, root.getChildAt(0));
		assertEquals(selection.getString(R.string.app_AD_bannerid), selection.bannerAd.adUnitId);
		assertSame(selection.adRequest, selection.bannerAd.request);
		assertEquals("resumed", selection.bannerAd.state);
		controller.pause();
		assertEquals("paused", selection.bannerAd.state);
		controller.stop().destroy();
		assertEquals("destroyed", selection.bannerAd.state);
	}

	@Test
	public void buttonsOpenClockSunAndBacks() {
		Selection selection = Robolectric.buildActivity(Selection.class).setup().get();
		// buttons and screens are parallel: each click must start the screen at the same index.
		int[] buttons = { R.id.clocks, R.id.best, R.id.bgs };
		Class<?>[] screens = { Clock.class, Sun.class, Backs.class };
		for (int k = 0; k < buttons.length; k++) {
			selection.findViewById(buttons[k]).performClick();
			assertEquals(screens[k].getName(),
					shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
		}
	}

	static Dialog pressBack(Selection selection) {
		// Sends a full down and up pair as a hardware key would; the popup is then the latest
		// dialog shown.
		selection.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		selection.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		return popup;
	}

	static String storePage(Selection selection) {
		Intent intent = shadowOf(selection).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void backShowsOtherAppsPopup() {
		Selection selection = Robolectric.buildActivity(Selection.class).setup().get();
		Dialog popup = pressBack(selection);
		assertFalse(selection.isFinishing());

		GridView grid = popup.findViewById(R.id.grid);
		// Nine apps: each cell must show its name from itemNames and a top compound drawable, the
		// icon GridAdapter puts above the text.
		assertEquals(9, grid.getAdapter().getCount());
		for (int k = 0; k < 9; k++) {
			TextView cell = (TextView) grid.getAdapter().getView(k, null, grid);
			assertEquals(selection.itemNames[k], cell.getText().toString());
			assertNotNull(cell.getCompoundDrawables()[1]);
		}
		// Clicking cell 3 must open that app's market page.
		grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
		assertEquals("market://details?id=com.bravato.Laxmimataclock", storePage(selection));

		popup.findViewById(R.id.rateme).performClick();
		// Rate opens this app's own market page and dismisses the popup.
		assertEquals("market://details?id=" + selection.getPackageName(), storePage(selection));
		assertFalse(popup.isShowing());

		popup = pressBack(selection);
		popup.findViewById(R.id.cancelBtn).performClick();
		assertFalse(popup.isShowing());
		// Cancel closes only the popup; exit closes it and finishes Selection.
		assertFalse(selection.isFinishing());

		popup = pressBack(selection);
		popup.findViewById(R.id.exitBtn).performClick();
		assertFalse(popup.isShowing());
		assertTrue(selection.isFinishing());
	}
}
