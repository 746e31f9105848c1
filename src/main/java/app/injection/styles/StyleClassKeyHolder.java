package app.injection.styles;

// Class name used as the lazy map key
public final class StyleClassKeyHolder {
  /**
   * Not final and equal to StyleClassKeyHolderAlt's value. Keep both matching.
   */
  public static String lazyClassKeyName = "zs.a";
}
