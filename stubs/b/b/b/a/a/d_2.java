// Stand-in for the ad SDK's request (not the real SDK): it only records the test devices.
package b.b.b.a.a;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

	/** Test device ids, added directly or through a(String). */
	public final List<String> d = new ArrayList<String>();

	public void a(String testDevice) {
		d.add(testDevice);
	}

	/** The request builder: field a is the request being built, a() hands it out. */
	public static class a_2 {
		public final d_2 a = new d_2();

		public d_2 a() {
			return a;
		}
	}
}
