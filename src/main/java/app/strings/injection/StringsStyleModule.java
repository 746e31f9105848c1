/*
 * Exposes a static provide method that always returns true.
 */
package app.strings.injection;

public final class StringsStyleModule {
  public static boolean provide() {
    return true;
  }
}
