/*
 * Holds a class-key name string, same value as the Primary class.
 */
package app.style.injection;

public final class StylePrimaryColorLazyKeysSecondary {
  public static String lazyClassKeyName = "vu.a";
}
