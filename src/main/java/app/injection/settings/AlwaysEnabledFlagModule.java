/*
 * Always returns true from provide; there are no inputs or branches.
 */
package app.injection.settings;

public final class AlwaysEnabledFlagModule {

    public static boolean provide() {
        return true;
    }
}
