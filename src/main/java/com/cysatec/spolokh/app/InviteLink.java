/*
 * Pulls an invite code out of pasted text. extractURL finds the first web-address match and parses
 * it into a Uri. code returns the second path segment when the first is "i", otherwise the trimmed
 * input.
 */
package com.cysatec.spolokh.app;

import android.net.Uri;
import android.util.Patterns;

import java.util.regex.Matcher;

import java.util.Objects;

public final class InviteLink {
    public static final int $stable = 0;
    public static final InviteLink INSTANCE;

    /**
     * A link whose path is "/i/ABC/x" yields "ABC". Any other text, URL or not, is returned as
     * trim left it.
     */
    public static String code(String text) {
        String trimmed = text.trim();
        Uri uri = extractURL(trimmed);
        // At least two segments are required so get(1) exists; a path of just "/i" falls through
        // to the trimmed text.
        if (uri != null && uri.getPathSegments().size() >= 2 && Objects.equals(uri.getPathSegments().get(0), "i")) {
            Object segment = uri.getPathSegments().get(1);
            return (String)segment;
        } else {
            return trimmed;
        }
    }

    public static Uri extractURL(String from) {
        String trimmed = from.trim();
        Matcher matcher = Patterns.WEB_URL.matcher((CharSequence)trimmed);
        // find scans anywhere in the text, so words around the address are ignored and only the
        // first match is used.
        if (matcher.find()) {
            Object parsed;
            try {
                parsed = Uri.parse(matcher.group());
            } catch (Throwable e) {
                // Any Throwable from Uri.parse becomes null, the same result as text with no
                // match.
                parsed = null;
            }

            return (Uri)parsed;
        } else {
            return null;
        }
    }

    private InviteLink() {
    }

    static {
        InviteLink instance = new InviteLink();
        INSTANCE = instance;
    }
}
