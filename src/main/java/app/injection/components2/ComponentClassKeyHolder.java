package app.injection.components2;

// Class name used as the lazy map key
public final class ComponentClassKeyHolder {
  /**
   * Not final and equal to ComponentClassKeyHolderAlt's value. Keep both matching.
   */
  public static String lazyClassKeyName = "zu.c";
}
