// Stand-in for the ad SDK's ad listener (not the real SDK): every callback does nothing.
package b.b.b.a.a;

public abstract class AdListener {

	/** The ad was closed. */
	public void a() {
	}

	/** The ad failed to load with the given error code. */
	public void a(int errorCode) {
	}

	/** The ad loaded. */
	public void d() {
	}
}
