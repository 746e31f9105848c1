/*
 * Mutable static class-key string, equal in value to PrimaryClassKeys.
 */
package di.primary;

public final class PrimaryFragmentClassKeys {
  public static String lazyClassKeyName = "dv.a";
}
