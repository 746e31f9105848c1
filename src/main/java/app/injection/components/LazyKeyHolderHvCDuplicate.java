package app.injection.components;

/**
 * Holds the same key string as LazyKeyHolderHvC.
 */
public final class LazyKeyHolderHvCDuplicate {
    // Name of the class used as the lazy map key.
    public static String lazyClassKeyName = "hv.c";
}
