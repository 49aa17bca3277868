package com.cysatec.spolokh.app;

import android.net.Uri;
import android.util.Patterns;

import java.util.regex.Matcher;

import unnamed.hq3;
import unnamed.m83;
import unnamed.ot1;

public final class InviteLink {
    public static final int $stable = 0;
    public static final InviteLink INSTANCE;

    /**
     * A link whose path is "/i/ABC/x" yields "ABC". Any other text, URL or not, is returned as
     * hq3.R left it.
     */
    public final String code(String text) {
        String trimmed = hq3.R(text).toString();
        Uri uri = this.extractURL(trimmed);
        if (uri != null && uri.getPathSegments().size() >= 2 && ot1.c(uri.getPathSegments().get(0), "i")) {
            Object segment = uri.getPathSegments().get(1);
            return (String)segment;
        } else {
            return trimmed;
        }
    }

    public final Uri extractURL(String from) {
        String trimmed = hq3.R(from).toString();
        Matcher matcher = Patterns.WEB_URL.matcher((CharSequence)trimmed);
        // Only the first URL match is used, and any later text is ignored. A parse failure returns
        // null, the same as no match.
        if (matcher.find()) {
            Object parsed;
            try {
                parsed = Uri.parse(matcher.group());
            } catch (Throwable e) {
                parsed = new m83(e);
            }

            if (parsed instanceof m83) {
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
