package app.flags;

/**
 * Holds the same key string as LazyKeyHolderHtA.
 */
public final class LazyKeyHolderHtADuplicate {
    // Name of the class used as the lazy map key.
    public static String lazyClassKeyName = "ht.a";
}
