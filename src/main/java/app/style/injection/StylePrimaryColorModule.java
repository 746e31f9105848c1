/*
 * Exposes a static provide method that always returns true.
 */
package app.style.injection;

public final class StylePrimaryColorModule {
  public static boolean provide() {
    return true;
  }
}
