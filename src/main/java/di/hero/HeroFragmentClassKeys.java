/*
 * Exposes one mutable static class-key string, the same value as HeroClassKeys.
 */
package di.hero;

public final class HeroFragmentClassKeys {
  public static String lazyClassKeyName = "du.c";
}
