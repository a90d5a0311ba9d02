package app.ui.helper;

import android.app.Activity;
import android.util.Log;

import b.b.b.a.a.AdListener;

/** Listener of Clock's interstitial: a() closed, d() loaded (Clock overrides both), a(int) failed. */
public class ClockAdListener extends AdListener {

	protected final Activity activity;

	public ClockAdListener(Activity activity) {
		this.activity = activity;
	}

	/** The interstitial failed to load. */
	@Override
	public void a(int errorCode) {
		Log.w("ClockAdListener", activity.getClass().getSimpleName() + ": interstitial failed to load, code " + errorCode);
	}
}
