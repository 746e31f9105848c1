/*
 * Offers a static provide() that always returns true and takes no input.
 */
package di.hero;

public final class HeroModule {
  public static boolean provide() {
    return true;
  }
}
