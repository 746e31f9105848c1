/*
 * provide() takes no input and always returns true.
 */
package app.ui.flags;

public final class FlagFeatureModule {
  public static boolean provide() {
    return true;
  }
}
