/*
 * Supplies a fixed true value; provide takes no input and never varies.
 */
package app.flags;

public final class AlwaysEnabledModule {

    public static boolean provide() {
        return true;
    }
}
