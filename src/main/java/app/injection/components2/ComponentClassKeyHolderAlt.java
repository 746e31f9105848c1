package app.injection.components2;

// Class name used as the lazy map key
public final class ComponentClassKeyHolderAlt {
  /**
   * Not final and equal to ComponentClassKeyHolder's value. Keep both matching.
   */
  public static String lazyClassKeyName = "zu.c";
}
