/*
 * Mutable static class-key string, equal in value to LifecycleFragmentClassKeys.
 */
package di.lifecycle;

public final class LifecycleClassKeys {
  public static String lazyClassKeyName = "dw.a";
}
