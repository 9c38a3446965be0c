package unnamed;

public class ModifierFlags {
	/**
	 * FLAG_F, FLAG_E, FLAG_A and FLAG_H share one bit, as do FLAG_C and FLAG_D.
	 */
	public static final int FLAG_F = 1 << 2;

	static final int FLAG_E = 1 << 2;
	static final int FLAG_A = 1 << 2;
	static final int FLAG_H = 1 << 2;
	static final int FLAG_C = 1 << 3;
	static final int FLAG_D = 1 << 3;
	static final int FLAG_B = 1 << 0;
	static final int FLAG_G = 1 << 1;

	public static void reset() {

	}
}
