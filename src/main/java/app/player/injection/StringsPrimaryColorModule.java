/*
 * Exposes a static provide method that always returns true.
 */
package app.player.injection;

public final class StringsPrimaryColorModule {
  public static boolean provide() {
    return true;
  }
}
