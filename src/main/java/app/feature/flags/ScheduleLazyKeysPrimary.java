/*
 * Holds a class-key name string, same value as the Secondary class.
 */
package app.feature.flags;

public final class ScheduleLazyKeysPrimary {
  public static String lazyClassKeyName = "vs.a";
}
