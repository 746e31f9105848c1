package app.inject.styledheader;

/**
 * Class name used as a lazy class map key
 */
public final class FooterKeysB {
	/**
	 * Same string as FooterKeysA; the field is not final, so reassignable.
	 */
	public static String lazyClassKeyName = "mu.o";
}
