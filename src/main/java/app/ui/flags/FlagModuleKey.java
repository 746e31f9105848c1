/*
 * Exposes lazyClassKeyName, the same string FlagClassKey holds, as a static field.
 */
package app.ui.flags;

public final class FlagModuleKey {
  public static String lazyClassKeyName = "qu.c";
}
