package com.obronia.util;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * scheme://rest, with no whitespace, e.g. "https://a.b/c"; "about:blank" is not a URL.
     */
    private static final Pattern URL = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://\\S+$");

    public static boolean isURL(CharSequence input) {
        // "mailto:x" fails too, because "://" is required and the scheme must start with a letter.
        return input != null && URL.matcher(input).matches();
    }
}
