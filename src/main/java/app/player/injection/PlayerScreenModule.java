/*
 * Exposes a static provide method that always returns true.
 */
package app.player.injection;

public final class PlayerScreenModule {
  public static boolean provide() {
    return true;
  }
}
