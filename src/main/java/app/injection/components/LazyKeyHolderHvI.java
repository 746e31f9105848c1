package app.injection.components;

/**
 * Holds only the key string and has no other state or behavior.
 */
public final class LazyKeyHolderHvI {
    // Name of the class used as the lazy map key.
    public static String lazyClassKeyName = "hv.i";
}
