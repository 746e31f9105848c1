/*
 * Exposes the string lazyClassKeyName, the same value ComponentModuleKey holds.
 */
package app.ui.components;

public final class ComponentClassKey {
  public static String lazyClassKeyName = "qt.b";
}
