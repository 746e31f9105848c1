/*
 * provide() takes no input and always returns true.
 */
package app.ui.flags;

public final class FlagModule {
  public static boolean provide() {
    return true;
  }
}
