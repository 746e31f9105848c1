/*
 * Holds a class-key name string, same value as the Secondary class.
 */
package app.player.injection;

public final class PlayerScreenLazyKeysPrimary {
  public static String lazyClassKeyName = "vv.m";
}
