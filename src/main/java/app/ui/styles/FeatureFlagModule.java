/*
 * provide() takes no input and always returns true.
 */
package app.ui.styles;

public final class FeatureFlagModule {
  public static boolean provide() {
    return true;
  }
}
