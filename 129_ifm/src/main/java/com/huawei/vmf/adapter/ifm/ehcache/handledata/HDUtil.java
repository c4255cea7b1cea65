package com.huawei.vmf.adapter.ifm.ehcache.handledata;

import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;

/**
 * Helpers of the cache data handles: lookup keys and value conversion.
 */
public final class HDUtil {
    /**
     * Initial capacity of the handles' maps.
     */
    public static final int DEFAULT_CAPACITY = 16;

    public static final int DEFAULT_VR_ID = AsnTranslatorUtil.DEFAULT_VR_ID;

    private static final String KEY_SEPARATOR = "#";

    private HDUtil() {
    }

    /**
     * Joins the parts into one lookup key, e.g. devID, vrID and ifName.
     */
    public static String combineKey(Object... parts) {
        // Parts are joined with '#', so combineKey(1, 0, "GE0/0/1") gives "1#0#GE0/0/1". A null
        // part appears as "null", and no parts give an empty string.
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                key.append(KEY_SEPARATOR);
            }
            key.append(parts[i]);
        }
        return key.toString();
    }

    /**
     * The value as text; null gives an empty string.
     */
    public static String convertNull(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The value; null gives 0.
     */
    public static Integer convertNullToInteger(Integer value) {
        return value == null ? Integer.valueOf(0) : value;
    }

    /**
     * The text with the key separator and line breaks replaced by blanks; null gives an empty string.
     */
    public static String convertSplit(String value) {
        // Removing '#' keeps the text from splitting a combined key: "a#b" becomes "a b".
        return value == null ? "" : value.replace(KEY_SEPARATOR, " ").replace('\n', ' ').replace('\r', ' ');
    }

    /**
     * The value, or null when it is unset (null or empty text).
     */
    public static <T> T filterDefaultValue(T value) {
        // Only empty strings count as unset. Every other value, 0 included, is returned as is.
        if (value instanceof String && ((String) value).isEmpty()) {
            return null;
        }
        return value;
    }
}
