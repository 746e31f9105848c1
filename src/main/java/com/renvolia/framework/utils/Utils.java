package com.renvolia.framework.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class Utils {

    /** The installed version name of the package the class belongs to's context, or "". */
    public static String getVersionName(Context context, Class<?> cls) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getVersionName: " + cls.getName() + " " + e.getMessage());
            return "";
        }
    }

    /** Milliseconds since the epoch. */
    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    /** HLS by MIME type (application/x-mpegURL, application/vnd.apple.mpegurl) or by a .m3u8 URL. */
    public static boolean isHLS(String mimeType, String url) {
        if (mimeType != null) {
            String type = mimeType.toLowerCase(Locale.ROOT);
            if (type.equals("application/x-mpegurl") || type.equals("application/vnd.apple.mpegurl")) return true;
        }
        return urlHasHLSExtension(url);
    }

    public static boolean isDASHMimeType(String mimeType) {
        return mimeType != null && mimeType.equalsIgnoreCase("application/dash+xml");
    }

    /** True when the URL's path, without its query or fragment, ends in .m3u8. */
    public static boolean urlHasHLSExtension(String url) {
        if (url == null) return false;
        String path = url.split("[?#]", 2)[0];
        return path.toLowerCase(Locale.ROOT).endsWith(".m3u8");
    }
}
