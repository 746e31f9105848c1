/*
 * Supplies a constant flag: provide() takes no input, holds no state, and always returns true.
 */
package app.inject.styledscreen;

public final class ScreenFlag {
	public static boolean provide() {
		return true;
	}
}
