// Stand-in for the ad SDK's banner size (not the real SDK).
package b.b.b.a.a;

public class e_2 {

	/** The standard banner size. */
	public static final e_2 m = new e_2();
}
