/*
 * Static front end over android.util.Log. init sets the tag to the package name and stores the
 * config; d and e both pass through log, which reads the caller's class from the stack and asks
 * shown whether the line prints. Until init runs, the tag stays "Framework" and config is null, so
 * every line is printed.
 */
package com.renvolia.framework.utils;

import android.content.Context;

import java.util.HashSet;

/**
 * Framework log. Each line is tagged with the calling class; lines from muted packages or classes,
 * or below the configured level, are dropped.
 */
public class Log {

    private static final byte LEVEL_DEBUG = 0;
    private static final byte LEVEL_ERROR = 1;

    private static String tag = "Framework";
    private static LogConfig config;

    public static void init(Context context, LogConfig logConfig) {
        tag = context.getPackageName();
        config = logConfig;
    }

    public static void d(String message) {
        log(LEVEL_DEBUG, message);
    }

    public static void e(String message) {
        log(LEVEL_ERROR, message);
    }

    private static void log(byte level, String message) {
        // Frames: 0 this method, 1 d or e, 2 their caller.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // A stack too short to hold the caller gives an empty caller, which can match no muted
        // package or class.
        String caller = stack.length > 2 ? stack[2].getClassName() : "";
        if (!shown(level, caller)) return;
        if (level == LEVEL_ERROR) android.util.Log.e(tag, caller + ": " + message);
        else android.util.Log.d(tag, caller + ": " + message);
    }

    private static boolean shown(byte level, String caller) {
        if (config == null) return true;
        // Levels compare as numbers: with a configured level of 1, a debug line (0) is dropped and
        // an error line (1) is kept.
        if (level < config.getLogLevel()) return false;
        HashSet<String> packages = config.getPackagesToMute();
        if (packages != null) {
            for (String mutedPackage : packages) {
                // The trailing dot keeps prefixes whole: muting "com.a" hides "com.a.B" but not
                // "com.ab.C".
                if (caller.startsWith(mutedPackage + ".")) return false;
            }
        }
        HashSet<Class<?>> classes = config.getClassesToMute();
        if (classes != null) {
            for (Class<?> mutedClass : classes) {
                if (caller.equals(mutedClass.getName())) return false;
            }
        }
        return true;
    }
}
