package app.injection.providers;

// Class name used as the lazy map key
public final class ProviderClassKeyHolder {
  /**
   * Not final and equal to ProviderClassKeyHolderAlt's value. Keep both matching.
   */
  public static String lazyClassKeyName = "zt.f";
}
