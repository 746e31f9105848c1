package app.inject.stringscreen;

/**
 * Name of {@link a}, used as a lazy class map key
 */
public final class StringsKeysA {
	/**
	 * Same string as StringsKeysB; the field is not final, so reassignable.
	 */
	public static String lazyClassKeyName = "mt.a";
}
