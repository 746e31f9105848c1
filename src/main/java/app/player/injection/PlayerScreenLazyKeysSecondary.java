/*
 * Holds a class-key name string, same value as the Primary class.
 */
package app.player.injection;

public final class PlayerScreenLazyKeysSecondary {
  public static String lazyClassKeyName = "vv.m";
}
