package app.inject.styledheader;

/**
 * Name of {@link a}, used as a lazy class map key
 */
public final class HeaderKeysA {
	/**
	 * Same string as HeaderKeysB; the field is not final, so reassignable.
	 */
	public static String lazyClassKeyName = "mu.a";
}
