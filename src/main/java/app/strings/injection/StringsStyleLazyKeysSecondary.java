/*
 * Holds a class-key name string, same value as the Primary class.
 */
package app.strings.injection;

public final class StringsStyleLazyKeysSecondary {
  public static String lazyClassKeyName = "vt.b";
}
