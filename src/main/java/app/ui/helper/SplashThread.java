package app.ui.helper;

import android.app.Activity;
import android.content.Intent;

import com.bravato.Balajiclocklivewallpaper.Selection;

/**
 * Splash for returning users: waits a moment, then opens Selection and finishes the activity that
 * started it.
 */
public class SplashThread extends Thread {

	private static final long PAUSE_MILLIS = 1500;

	private final Activity activity;

	public SplashThread(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			sleep(PAUSE_MILLIS);
		} catch (InterruptedException e) {
		}
		// Activities are started and finished on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(new Intent(activity, Selection.class));
				activity.finish();
			}
		});
	}
}
