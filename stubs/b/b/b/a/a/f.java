// Stand-in for the ad SDK's banner view (not the real SDK): an empty view that shows no ad and
// uses no network; state tells the last call the host made.
package b.b.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class f extends FrameLayout {

	public String adUnitId;
	public e_2 adSize;
	public d_2 request;
	public String state = "created";

	public f(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(e_2 adSize) {
		this.adSize = adSize;
	}

	/** Load. */
	public void a(d_2 request) {
		this.request = request;
		state = "loaded";
	}

	/** Resume. */
	public void c() {
		state = "resumed";
	}

	/** Pause. */
	public void b() {
		state = "paused";
	}

	/** Destroy. */
	public void a() {
		state = "destroyed";
	}
}
