/*
 * Holds a class-key name string, same value as the Secondary class.
 */
package app.style.injection;

public final class StylePrimaryColorLazyKeysPrimary {
  public static String lazyClassKeyName = "vu.a";
}
