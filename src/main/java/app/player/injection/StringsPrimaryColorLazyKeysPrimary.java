/*
 * Holds a class-key name string, same value as the Secondary class.
 */
package app.player.injection;

public final class StringsPrimaryColorLazyKeysPrimary {
  public static String lazyClassKeyName = "vv.a";
}
