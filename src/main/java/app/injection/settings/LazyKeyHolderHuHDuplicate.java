package app.injection.settings;

/**
 * Holds the same key string as LazyKeyHolderHuH.
 */
public final class LazyKeyHolderHuHDuplicate {
    // Name of the class used as the lazy map key.
    public static String lazyClassKeyName = "hu.h";
}
