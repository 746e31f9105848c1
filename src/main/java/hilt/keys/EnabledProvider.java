/*
 * Static provide() always returns true and reads no state.
 */
package hilt.keys;

public final class EnabledProvider {
  public static boolean provide() {
    return true;
  }
}
