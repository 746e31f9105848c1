/*
 * Holds a class-key name string, same value as the Secondary class.
 */
package app.strings.injection;

public final class StringsStyleLazyKeysPrimary {
  public static String lazyClassKeyName = "vt.b";
}
