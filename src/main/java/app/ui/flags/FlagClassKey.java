/*
 * Exposes the string lazyClassKeyName, the same value FlagModuleKey holds.
 */
package app.ui.flags;

public final class FlagClassKey {
  public static String lazyClassKeyName = "qu.c";
}
