// Stand-in for the ad SDK's interstitial (not the real SDK): a load uses no network and reports
// loaded to the listener on the main thread; showing counts the call and shows nothing.
package b.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {

	public String adUnitId;
	public AdListener listener;
	public final Presenter a_5 = new Presenter();

	public i(Context context) {
	}

	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Load. */
	public void a(final d_2 request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				a_5.loaded = true;
				if (listener != null) {
					listener.d();
				}
			}
		});
	}

	public void a(AdListener listener) {
		this.listener = listener;
	}

	public static class Presenter {
		boolean loaded;
		public int shown;

		/** Whether the ad has loaded. */
		public boolean b() {
			return loaded;
		}

		/** Show. */
		public void c() {
			shown++;
		}
	}
}
