/*
 * Supplies a constant flag: provide() takes no input, holds no state, and always returns true.
 */
package app.inject.styledheader;

public final class PanelFlag {
	public static boolean provide() {
		return true;
	}
}
