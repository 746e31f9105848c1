package app.injection.components;

/**
 * Holds the same key string as LazyKeyHolderHvI.
 */
public final class LazyKeyHolderHvIDuplicate {
    // Name of the class used as the lazy map key.
    public static String lazyClassKeyName = "hv.i";
}
