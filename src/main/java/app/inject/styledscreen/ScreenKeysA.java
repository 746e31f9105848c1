package app.inject.styledscreen;

/**
 * Name of {@link a}, used as a lazy class map key
 */
public final class ScreenKeysA {
	/**
	 * Same string as ScreenKeysB; the field is not final, so reassignable.
	 */
	public static String lazyClassKeyName = "ms.a";
}
