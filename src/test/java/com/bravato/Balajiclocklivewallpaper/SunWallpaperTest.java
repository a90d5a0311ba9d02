/*
 * Tests SunWallpaper by drawing into a 300x500 bitmap through a mocked SurfaceHolder and reading
 * pixels: a corner shows the background, a point near the face's rim shows the face, and points
 * along the current hand angles are dark. Counting lockCanvas calls checks the one-second redraw
 * and its stop when hidden. The test also covers fallback for unknown saved values and the
 * manifest entry of the service.
 */
package com.bravato.Balajiclocklivewallpaper;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SunWallpaperTest {

	static final int W = 300, H = 500;
	/**
	 * Matches the engine's radius: 0.4 of the shorter side, 300, which gives 120.
	 */
	static final float RADIUS = W * 0.4f;

	final Bitmap surface = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
	final SurfaceHolder holder = mock(SurfaceHolder.class);

	WallpaperService.Engine drawnEngine() {
		// Each lock returns a new Canvas over the same bitmap, so every frame lands in surface.
		when(holder.lockCanvas()).thenAnswer(call -> new Canvas(surface));
		WallpaperService.Engine engine = Robolectric.setupService(SunWallpaper.class).onCreateEngine();
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, W, H);
		return engine;
	}

	static int colourAt(int drawableId) {
		return ClockTest.centre(((BitmapDrawable) RuntimeEnvironment.getApplication().getDrawable(drawableId))
				.getBitmap());
	}

	/** The pixel at the given fraction of the face's radius along a hand at degrees from twelve. */
	int along(float degrees, float fraction) {
		double angle = Math.toRadians(degrees);
		return surface.getPixel(Math.round(W / 2f + (float) Math.sin(angle) * RADIUS * fraction),
				Math.round(H / 2f - (float) Math.cos(angle) * RADIUS * fraction));
	}

	void assertDrawn(int background, int face) {
		assertEquals(colourAt(background), surface.getPixel(3, 3));
		// 0.93 of the radius is past the longest hand, 0.9, so this pixel shows the face whatever
		// the time.
		assertEquals(colourAt(face), along(45, 0.93f));
		long now = System.currentTimeMillis();
		// Also tries one second earlier, since the frame may have been drawn just before the
		// second turned.
		assertTrue(handsShow(now) || handsShow(now - 1000));
	}

	/** Black hands over the light face at the given time; the thin second hand is blended at its edges. */
	boolean handsShow(long millis) {
		Calendar time = Calendar.getInstance();
		time.setTimeInMillis(millis);
		int seconds = time.get(Calendar.SECOND);
		float minutes = time.get(Calendar.MINUTE) + seconds / 60f;
		// Samples at 0.3, 0.6 and 0.85 of the radius lie within the hour (0.5), minute (0.75) and
		// second (0.9) hands.
		return Color.luminance(along((time.get(Calendar.HOUR) + minutes / 60f) * 30, 0.3f)) < 0.3f
				&& Color.luminance(along(minutes * 6, 0.6f)) < 0.3f
				&& Color.luminance(along(seconds * 6, 0.85f)) < 0.3f;
	}

	@Test
	public void drawsSavedChoiceWithHandsEverySecondWhileVisible() {
		// Four Next taps on Clock pick c5, which Yes saves before the engine draws.
		Clock clock = WallpaperChoiceTest.open(Clock.class, 4);
		WallpaperChoiceTest.setwall(clock, DialogInterface.BUTTON_POSITIVE);
		WallpaperService.Engine engine = drawnEngine();
		assertDrawn(R.drawable.n1, R.drawable.c5);

		engine.onVisibilityChanged(true);
		// One lock comes from onSurfaceChanged and one from becoming visible; three seconds of
		// ticks add three more, five in all.
		verify(holder, times(2)).lockCanvas();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		verify(holder, times(5)).lockCanvas();
		assertDrawn(R.drawable.n1, R.drawable.c5);
		engine.onVisibilityChanged(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// Once hidden, the count stays at five, so no tick outlived onVisibilityChanged(false).
		verify(holder, times(5)).lockCanvas();
		verify(holder, times(5)).unlockCanvasAndPost(any());

		ClockTest.saveChoice("bg34", "clock310");
		drawnEngine();
		assertDrawn(R.drawable.n4, R.drawable.c10);
		// Values outside "bg31" to "bg310" and "clock31" to "clock310" fall back to n1 and c1.
		ClockTest.saveChoice("back35", "clock311");
		drawnEngine();
		assertDrawn(R.drawable.n1, R.drawable.c1);

		List<ResolveInfo> services = clock.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(clock.getPackageName()),
				PackageManager.GET_META_DATA);
		// The manifest must declare the service with BIND_WALLPAPER and its wallpaper XML under
		// the service meta-data key.
		assertEquals(SunWallpaper.class.getName(), services.get(0).serviceInfo.name);
		assertEquals(Manifest.permission.BIND_WALLPAPER, services.get(0).serviceInfo.permission);
		assertEquals(R.xml.wallpaper, services.get(0).serviceInfo.metaData.getInt(WallpaperService.SERVICE_META_DATA));
	}
}
