package app.inject.styledheader;

/**
 * Name of {@link h}, used as a lazy class map key
 */
public final class PanelKeysA {
	/**
	 * Same string as PanelKeysB; the field is not final, so reassignable.
	 */
	public static String lazyClassKeyName = "mu.h";
}
