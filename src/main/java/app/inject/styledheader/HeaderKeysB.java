package app.inject.styledheader;

/**
 * Name of {@link a}, used as a lazy class map key
 */
public final class HeaderKeysB {
	/**
	 * Same string as HeaderKeysA; the field is not final, so reassignable.
	 */
	public static String lazyClassKeyName = "mu.a";
}
