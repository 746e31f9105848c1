/*
 * Mutable static class-key string, equal in value to PrimaryFragmentClassKeys.
 */
package di.primary;

public final class PrimaryClassKeys {
  public static String lazyClassKeyName = "dv.a";
}
