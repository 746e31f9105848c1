/*
 * provide() takes no input and always returns true.
 */
package app.ui.downloads;

public final class SettingsFeatureFlagModule {
  public static boolean provide() {
    return true;
  }
}
