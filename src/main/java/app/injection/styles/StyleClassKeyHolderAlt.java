package app.injection.styles;

// Class name used as the lazy map key
public final class StyleClassKeyHolderAlt {
  /**
   * Not final and equal to StyleClassKeyHolder's value. Keep both matching.
   */
  public static String lazyClassKeyName = "zs.a";
}
