package app.flags;

/**
 * Holds only the key string and has no other state or behavior.
 */
public final class LazyKeyHolderHtA {
    // Name of the class used as the lazy map key.
    public static String lazyClassKeyName = "ht.a";
}
