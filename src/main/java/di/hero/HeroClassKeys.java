/*
 * Exposes one mutable static class-key string, the same value as HeroFragmentClassKeys.
 */
package di.hero;

public final class HeroClassKeys {
  public static String lazyClassKeyName = "du.c";
}
