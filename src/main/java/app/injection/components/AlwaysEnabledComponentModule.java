/*
 * Supplies a constant true flag; provide has no inputs, state or branches.
 */
package app.injection.components;

public final class AlwaysEnabledComponentModule {

    public static boolean provide() {
        return true;
    }
}
