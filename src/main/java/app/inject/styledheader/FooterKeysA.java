package app.inject.styledheader;

/**
 * Class name used as a lazy class map key
 */
public final class FooterKeysA {
	/**
	 * Same string as FooterKeysB; the field is not final, so reassignable.
	 */
	public static String lazyClassKeyName = "mu.o";
}
