/*
 * Tests strings as web and image addresses; every check trims first and rejects empty input.
 */
package com.dratavik.kkym.util;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks on address strings.
 */
public class UrlUtils {

    /**
     * An http or https address with a host and no white space.
     */
    private static final Pattern URL_PATTERN = Pattern.compile("^https?://[^\\s/?#]+\\S*$",
            Pattern.CASE_INSENSITIVE);

    private static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    /**
     * Null, "" and white space alone are empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isUrl(String url) {
        return !isEmpty(url) && URL_PATTERN.matcher(url.trim()).matches();
    }

    /**
     * An address whose path, without query and fragment, ends in an image type, e.g.
     * "http://a.example/b.JPG?w=1".
     */
    public static boolean isImageUrl(String url) {
        if (!isUrl(url)) {
            return false;
        }
        String path = url.trim().split("[?#]")[0].toLowerCase(Locale.US);
        for (String type : IMAGE_TYPES) {
            if (path.endsWith("." + type)) {
                return true;
            }
        }
        return false;
    }
}
