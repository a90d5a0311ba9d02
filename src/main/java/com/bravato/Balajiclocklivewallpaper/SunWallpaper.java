/*
 * Draws a live wallpaper: each frame paints the background and clock face saved in
 * "cube2settings", then hour, minute and second hands for the current time. pick turns a saved
 * string such as "bg34" back into a drawable. The engine keeps the surface holder and size from
 * onSurfaceChanged. While visible, draw reposts itself one second later through a main-looper
 * Handler, and hiding, surface loss and destroy each cancel the pending tick.
 */
package com.bravato.Balajiclocklivewallpaper;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Calendar;

/**
 * The live wallpaper: the background and clock face saved in "cube2settings" with hour, minute
 * and second hands, redrawn every second while visible.
 */
public class SunWallpaper extends WallpaperService {

	/** n1 to n10, stored as "bg31" to "bg310". */
	public static final int[] BACKGROUNDS = { R.drawable.n1, R.drawable.n2, R.drawable.n3,
			R.drawable.n4, R.drawable.n5, R.drawable.n6, R.drawable.n7, R.drawable.n8, R.drawable.n9,
			R.drawable.n10 };
	/** c1 to c10, stored as "clock31" to "clock310". */
	public static final int[] FACES = { R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4,
			R.drawable.c5, R.drawable.c6, R.drawable.c7, R.drawable.c8, R.drawable.c9, R.drawable.c10 };

	/** The drawable saved as prefix+1 to prefix+10; the first one for any other value. */
	static int pick(String value, String prefix, int[] drawables) {
		for (int k = 0; k < drawables.length; k++) {
			// Compares against prefix plus the 1-based index: with prefix "bg3", "bg34" matches at
			// k = 3 and returns n4.
			if ((prefix + (k + 1)).equals(value)) {
				return drawables[k];
			}
		}
		// Null or unmatched values such as "back35" or "clock311" fall back to the first drawable.
		return drawables[0];
	}

	@Override
	public Engine onCreateEngine() {
		return new ClockEngine();
	}

	class ClockEngine extends Engine {

		private final Handler handler = new Handler(Looper.getMainLooper());
		private final Paint hand = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Runnable tick = new Runnable() {
			public void run() {
				draw();
			}
		};
		private SurfaceHolder holder;
		private boolean visible;
		private int width, height;

		ClockEngine() {
			hand.setColor(Color.BLACK);
			hand.setStrokeCap(Paint.Cap.ROUND);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			this.holder = holder;
			this.width = width;
			this.height = height;
			draw();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				draw();
			} else {
				handler.removeCallbacks(tick);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			visible = false;
			this.holder = null;
			handler.removeCallbacks(tick);
		}

		@Override
		public void onDestroy() {
			visible = false;
			handler.removeCallbacks(tick);
			super.onDestroy();
		}

		void draw() {
			// Drops any pending tick first, so an extra draw from onSurfaceChanged or
			// onVisibilityChanged cannot leave two ticks queued.
			handler.removeCallbacks(tick);
			// Before a surface exists or after onSurfaceDestroyed, nothing is drawn and no tick is
			// scheduled.
			if (holder == null) {
				return;
			}
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					drawClock(canvas);
				} finally {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			// Only a visible engine reschedules, so redrawing stops after the frame in progress
			// once hidden.
			if (visible) {
				handler.postDelayed(tick, 1000);
			}
		}

		private void drawClock(Canvas canvas) {
			SharedPreferences prefs = getSharedPreferences("cube2settings", MODE_PRIVATE);
			Drawable background = getResources().getDrawable(
					pick(prefs.getString("set_background", "bg31"), "bg3", BACKGROUNDS), null);
			background.setBounds(0, 0, width, height);
			background.draw(canvas);

			// The face is a centred square of side 0.8 of the shorter edge: on 300x500 the radius
			// is 120, giving bounds 30,130 to 270,370.
			float cx = width / 2f, cy = height / 2f, radius = Math.min(width, height) * 0.4f;
			Drawable face = getResources().getDrawable(
					pick(prefs.getString("set_clock", "clock31"), "clock3", FACES), null);
			face.setBounds(Math.round(cx - radius), Math.round(cy - radius), Math.round(cx + radius),
					Math.round(cy + radius));
			face.draw(canvas);

			Calendar now = Calendar.getInstance();
			int seconds = now.get(Calendar.SECOND);
			float minutes = now.get(Calendar.MINUTE) + seconds / 60f;
			// Fractional minutes and hours let the hands move between marks; HOUR runs 0 to 11, so
			// at 3:30:00 hours is 3.5 and the hour hand sits at 105 degrees.
			float hours = now.get(Calendar.HOUR) + minutes / 60f;
			drawHand(canvas, cx, cy, hours * 30, radius * 0.5f, radius * 0.06f);
			drawHand(canvas, cx, cy, minutes * 6, radius * 0.75f, radius * 0.04f);
			drawHand(canvas, cx, cy, seconds * 6, radius * 0.9f, radius * 0.015f);
		}

		/** A hand from the centre, degrees clockwise from twelve. */
		private void drawHand(Canvas canvas, float cx, float cy, float degrees, float length, float thickness) {
			double angle = Math.toRadians(degrees);
			hand.setStrokeWidth(thickness);
			// Sine for x and minus cosine for y put 0 degrees at twelve and turn clockwise, since
			// the canvas y axis points down.
			canvas.drawLine(cx, cy, cx + (float) (Math.sin(angle) * length),
					cy - (float) (Math.cos(angle) * length), hand);
		}
	}
}
