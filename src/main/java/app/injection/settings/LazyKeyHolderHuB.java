package app.injection.settings;

/**
 * Holds only the key string and has no other state or behavior.
 */
public final class LazyKeyHolderHuB {
    // Name of the class used as the lazy map key.
    public static String lazyClassKeyName = "hu.b";
}
