/*
 * Exposes lazyClassKeyName, the same string FlagHolderModule holds, as a static field.
 */
package app.ui.flags;

public final class FlagHolderKey {
  public static String lazyClassKeyName = "qu.g";
}
