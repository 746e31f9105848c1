/*
 * Supplies a constant flag: provide() takes no input, holds no state, and always returns true.
 */
package app.inject.playerscreen;

public final class PlayerFlag {
	public static boolean provide() {
		return true;
	}
}
