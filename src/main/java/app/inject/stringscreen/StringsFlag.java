/*
 * Supplies a constant flag: provide() takes no input, holds no state, and always returns true.
 */
package app.inject.stringscreen;

public final class StringsFlag {
	public static boolean provide() {
		return true;
	}
}
