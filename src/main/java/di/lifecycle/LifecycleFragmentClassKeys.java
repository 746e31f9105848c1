/*
 * Mutable static class-key string, equal in value to LifecycleClassKeys.
 */
package di.lifecycle;

public final class LifecycleFragmentClassKeys {
  public static String lazyClassKeyName = "dw.a";
}
