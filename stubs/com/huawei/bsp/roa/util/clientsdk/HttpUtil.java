// Stand-in for the platform's REST SDK HTTP helper (outside code): turns a request parameter value into text.
package com.huawei.bsp.roa.util.clientsdk;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.StringJoiner;
import java.util.TimeZone;

public final class HttpUtil {
    private HttpUtil() {
    }

    /**
     * null gives "", a Date gives ISO-8601 UTC text, a collection gives its elements joined by commas, anything
     * else its String.valueOf.
     */
    public static String parameterToString(Object param) {
        if (param == null) {
            return "";
        }
        if (param instanceof Date) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.format((Date) param);
        }
        if (param instanceof Collection) {
            StringJoiner joiner = new StringJoiner(",");
            for (Object o : (Collection<?>) param) {
                joiner.add(String.valueOf(o));
            }
            return joiner.toString();
        }
        return String.valueOf(param);
    }
}
