/*
 * Exposes lazyClassKeyName, the same string ComponentClassKey holds, as a static field.
 */
package app.ui.components;

public final class ComponentModuleKey {
  public static String lazyClassKeyName = "qt.b";
}
