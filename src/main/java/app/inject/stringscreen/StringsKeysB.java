package app.inject.stringscreen;

/**
 * Name of {@link a}, used as a lazy class map key
 */
public final class StringsKeysB {
	/**
	 * Same string as StringsKeysA; the field is not final, so reassignable.
	 */
	public static String lazyClassKeyName = "mt.a";
}
