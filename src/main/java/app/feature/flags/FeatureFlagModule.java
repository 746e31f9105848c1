/*
 * Exposes a static provide method that always returns true.
 */
package app.feature.flags;

public final class FeatureFlagModule {
  public static boolean provide() {
    return true;
  }
}
