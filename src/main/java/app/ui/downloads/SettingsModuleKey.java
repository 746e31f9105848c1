/*
 * Exposes lazyClassKeyName, the same string SettingsClassKey holds, as a static field.
 */
package app.ui.downloads;

public final class SettingsModuleKey {
  public static String lazyClassKeyName = "qs.a";
}
