/*
 * Exposes lazyClassKeyName, the same string FlagHolderKey holds, as a static field.
 */
package app.ui.flags;

public final class FlagHolderModule {
  public static String lazyClassKeyName = "qu.g";
}
