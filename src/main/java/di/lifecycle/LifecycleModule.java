/*
 * Static provide() returns true every time and reads no state.
 */
package di.lifecycle;

public final class LifecycleModule {
  public static boolean provide() {
    return true;
  }
}
