/*
 * Holds one mutable static class-key string, the same value as ViewModelClassKeys.
 */
package hilt.keys;

public final class FragmentClassKeys {
  public static String lazyClassKeyName = "dt.a";
}
