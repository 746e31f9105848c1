package app.inject.playerscreen;

/**
 * Name of {@link g}, used as a lazy class map key
 */
public final class PlayerKeysA {
	/**
	 * Same string as PlayerKeysB; the field is not final, so reassignable.
	 */
	public static String lazyClassKeyName = "mv.g";
}
