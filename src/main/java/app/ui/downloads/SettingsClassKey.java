/*
 * Exposes the string lazyClassKeyName, the same value SettingsModuleKey holds.
 */
package app.ui.downloads;

public final class SettingsClassKey {
  public static String lazyClassKeyName = "qs.a";
}
