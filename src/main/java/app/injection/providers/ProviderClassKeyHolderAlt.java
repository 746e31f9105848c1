package app.injection.providers;

// Class name used as the lazy map key
public final class ProviderClassKeyHolderAlt {
  /**
   * Not final and equal to ProviderClassKeyHolder's value. Keep both matching.
   */
  public static String lazyClassKeyName = "zt.f";
}
