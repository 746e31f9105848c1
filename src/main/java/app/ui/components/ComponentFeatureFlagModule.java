/*
 * provide() takes no input and always returns true.
 */
package app.ui.components;

public final class ComponentFeatureFlagModule {
  public static boolean provide() {
    return true;
  }
}
