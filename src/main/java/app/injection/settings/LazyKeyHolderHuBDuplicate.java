package app.injection.settings;

/**
 * Holds the same key string as LazyKeyHolderHuB.
 */
public final class LazyKeyHolderHuBDuplicate {
    // Name of the class used as the lazy map key.
    public static String lazyClassKeyName = "hu.b";
}
