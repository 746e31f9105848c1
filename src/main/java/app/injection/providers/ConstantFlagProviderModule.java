package app.injection.providers;

/**
 * Static only: provide() needs no instance and never returns false.
 */
public final class ConstantFlagProviderModule {
  // Always reports the binding as present
  public static boolean provide() {
    return true;
  }
}
