/*
 * Holds a class-key name string, same value as the Primary class.
 */
package app.feature.flags;

public final class ScheduleLazyKeysSecondary {
  public static String lazyClassKeyName = "vs.a";
}
