package com.renvolia.framework.utils;

import java.util.HashSet;

/**
 * What the framework log prints: packages and classes to mute, and the lowest level shown
 * (0 debug, 1 error).
 */
public interface LogConfig {
    HashSet<String> getPackagesToMute();

    HashSet<Class<?>> getClassesToMute();

    byte getLogLevel();
}
