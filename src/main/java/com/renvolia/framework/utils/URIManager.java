package com.renvolia.framework.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intent that acts on a URL: a mailto URL becomes a send-to intent carrying the
 * subject and body, any other URL with a scheme a view intent.
 */
public class URIManager {

    public static Intent actionURI(String url, String subject, String body) {
        if (url == null) return null;
        Uri uri = Uri.parse(url.trim());
        if (uri.getScheme() == null) return null;
        if (uri.getScheme().equalsIgnoreCase("mailto")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            if (body != null) intent.putExtra(Intent.EXTRA_TEXT, body);
            return intent;
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
