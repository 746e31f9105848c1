/*
 * Holds a class-key name string, same value as the Primary class.
 */
package app.player.injection;

public final class StringsPrimaryColorLazyKeysSecondary {
  public static String lazyClassKeyName = "vv.a";
}
