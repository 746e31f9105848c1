/*
 * Offers a static provide() that returns true unconditionally and takes no arguments.
 */
package di.primary;

public final class PrimaryModule {
  public static boolean provide() {
    return true;
  }
}
