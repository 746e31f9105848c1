package app.injection.components2;

/**
 * Static only: provide() needs no instance and never returns false.
 */
public final class ConstantFlagComponentModule {
  // Always reports the binding as present
  public static boolean provide() {
    return true;
  }
}
