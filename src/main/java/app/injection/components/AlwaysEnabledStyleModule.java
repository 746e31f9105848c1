/*
 * Returns a constant true from provide, with no inputs or state involved.
 */
package app.injection.components;

public final class AlwaysEnabledStyleModule {

    public static boolean provide() {
        return true;
    }
}
