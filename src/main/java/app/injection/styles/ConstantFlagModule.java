package app.injection.styles;

/**
 * Static only: provide() needs no instance and never returns false.
 */
public final class ConstantFlagModule {
  // Always reports the binding as present
  public static boolean provide() {
    return true;
  }
}
