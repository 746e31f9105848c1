/*
 * Holds one mutable static class-key string, the same value as FragmentClassKeys.
 */
package hilt.keys;

public final class ViewModelClassKeys {
  public static String lazyClassKeyName = "dt.a";
}
