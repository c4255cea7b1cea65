/*
 * Holds the settings that both formatters read: pattern, locale, zone, and three switches for the
 * zone offset, the DST marker and the DST-inclusive offset. Configs are made through the nested
 * Builder, whose build hands out a copy, or through fromHttpRequest. fromHttpRequest reads a fixed
 * set of cookies into a map, URL-decodes each value and feeds the results to a Builder. An
 * unusable format, an unknown time mode or a client mode without a timezone cookie makes it return
 * the default settings, discarding the other cookies, instead of a partial result.
 */
package com.huawei.cloudsop.sys.util.time;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class DateTimeFormatConfig {

    // Cookie rules.
    private static final OssLog LOGGER = OssLogFactory.getLogger(DateTimeFormatConfig.class);

    private static final String FORMAT_SPLIET = " ";

    private static final String DEFAULT_TIME_LANG = "en_US";

    private static final String DEFAULT_URL_ENC = "UTF-8";

    private static final String AA_FLAG = "aa";

    private static final String ZZ_FLAG = "ZZ";

    private static final String COOKIE_TIMEMODE = "timemode";

    private static final String COOKIE_FORMAT = "format";

    private static final String COOKIE_A_LANG = "user_time_a_lang";

    private static final String COOKIE_SHOW_DST = "user_time_show_dst";

    private static final String COOKIE_DST_OFFSET = "dstOffset";

    private static final String COOKIE_TIMEZONE = "timezone";

    private static final String TIMEMODE_CLIENT = "client";

    private static final String TIMEMODE_SERVER = "server";

    /**
     * The minimum number of space-separated parts in the format cookie (date and time), and also
     * the index where an optional am/pm part is looked for.
     */
    private static final int FORMATCONFIGS_LENGTH = 2;

    // Default settings
    private boolean showTimeZone;

    private boolean showDST = true;

    private boolean showDstOffset = true;

    /**
     * Kept whenever no valid format cookie sets a pattern, including in the default config.
     */
    private String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

    private Locale locale = Locale.getDefault();

    private TimeZone timeZone = TimeZone.getDefault();

    private DateTimeFormatConfig() {
    }

    /**
     * Field-by-field copy used by the Builder, so a built config no longer shares its fields with
     * the builder's working copy.
     */
    private DateTimeFormatConfig(DateTimeFormatConfig config) {
        this.locale = config.locale;
        this.timeZone = config.timeZone;
        this.showTimeZone = config.showTimeZone;
        this.showDST = config.showDST;
        this.showDstOffset = config.showDstOffset;
        this.dateTimeFormat = config.dateTimeFormat;
    }

    /**
     * Uses the host default locale and zone, no zone offset, the DST marker and DST offset on, and
     * the field's default pattern.
     */
    private static DateTimeFormatConfig dateTimeFormatConfigDefault() {
        Builder configBuilder = new Builder();
        DateTimeFormatConfig config =  configBuilder.showDST(true).
        showTimeZone(false).
        locale(Locale.getDefault()).
        timeZone(TimeZone.getDefault()).
        showDstOffset(true).
        build();
        return config;
    }

    /**
     * Builds a DateTimeFormatConfig from the cookies of an http request.<br>
     * Falls back to the default config if a cookie value cannot be parsed.
     * @param req the http request
     * @return the config
     */
    public static DateTimeFormatConfig fromHttpRequest(HttpServletRequest req) throws FormatException {

        Cookie[] cookie = req.getCookies();
        // Clearing both the JVM default and the user.timezone property makes getDefault work out
        // the zone again from the host settings. This resets the default for the whole process,
        // not only for this request.
        TimeZone.setDefault(null);
        System.setProperty("user.timezone", "");
        TimeZone timeZone = TimeZone.getDefault();
        boolean isShowDST = true;
        boolean isShowDstOffset = true;
        // These are used when the matching cookie is absent, so a request with no language cookie
        // gets English.
        String userTimeLang = DEFAULT_TIME_LANG;

        Map<String, String> mapCookie = new HashMap<>();
        getMapFromCookie(cookie, mapCookie);

        Builder configBuilder = new Builder();
        // HashMap order is unspecified, so no branch may rely on another cookie having been
        // handled first; the time mode branch reads the timezone cookie straight from the map
        // instead.
        for (Map.Entry<String, String> key : mapCookie.entrySet()) {
            String value = key.getValue();
            try {
                value = URLDecoder.decode(value, DEFAULT_URL_ENC);
                // Get timeMode
                if (COOKIE_TIMEMODE.equals(key.getKey())) {
                    timeZone = getTimeZoneValue(key, mapCookie, value, timeZone);
                }
                else if (COOKIE_FORMAT.equals(key.getKey())) {
                // Get dateTimeFormatStr && isShowTimeZone
                    if (!buildDateTimeFormatAndIsShowTimeZone(value, configBuilder)) {
                        // A format cookie with fewer than two parts throws away everything read so
                        // far and falls back to the defaults.
                        return dateTimeFormatConfigDefault();
                    }
                }
                else if (COOKIE_A_LANG.equals(key.getKey())) {
                // Get userTimeLang
                    userTimeLang = value;
                }
                else if (COOKIE_SHOW_DST.equals(key.getKey())) {
                // Get showDST
                    if ("0".equals(value)) {
                        isShowDST = false;
                    }
                }
                else if (COOKIE_DST_OFFSET.equals(key.getKey())) {
                    if ("0".equals(value)) {
                        isShowDstOffset = false;
                    }
                }
            } catch (FormatException | UnsupportedEncodingException e) {
                LOGGER.error("Parsing Cookie Value Exceptions{}", e.getMessage());
                return dateTimeFormatConfigDefault();
            }
        }

        // Only en_US maps to English; every other language value maps to simplified Chinese.
        Locale locale = DEFAULT_TIME_LANG.equals(userTimeLang) ?
            Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;

        // If a valid format cookie was seen, the builder already holds its pattern and zone
        // switch; otherwise the default pattern and no zone offset remain.
        DateTimeFormatConfig config = configBuilder.showDST(isShowDST)
            .locale(locale).timeZone(timeZone).showDstOffset(isShowDstOffset).build();
        return config;
    }
    
    /**
     * Splits the cookie into date, time and optional extras. For example, "yyyy/MM/dd hh:mm:ss aa
     * ZZ" gives the pattern "yyyy/MM/dd hh:mm:ss aa" with the zone offset on, and "yyyy-MM-dd
     * HH:mm:ss" gives that pattern with the offset off. Returns false only when there are fewer
     * than two parts.
     */
    private static boolean buildDateTimeFormatAndIsShowTimeZone(String value, Builder configBuilder) {
        String dateFormat = "yyyy-MM-dd";
        String timeFormat = "HH:mm:ss";
        boolean isShowTimeZone = false;
        // It splits on a single space, so two spaces in a row leave an empty part and shift the
        // positions that follow.
        String[] formatConfigs = value.split(FORMAT_SPLIET);
        if (formatConfigs.length < FORMATCONFIGS_LENGTH) {
            LOGGER.error("Illegal format:{}", value);
            return false;
        }
        dateFormat = formatConfigs[0];
        timeFormat = formatConfigs[1];

        if (formatConfigs.length > FORMATCONFIGS_LENGTH) {
            int len = formatConfigs.length - 1;
            // ZZ counts only as the last part and is never copied into the pattern; the formatters
            // append the offset text themselves.
            if (ZZ_FLAG.equals(formatConfigs[len])) {
                isShowTimeZone = true;
            }

            // aa is recognised only directly after the time part, so in "d t ZZ aa" it is ignored.
            if (AA_FLAG.equals(formatConfigs[FORMATCONFIGS_LENGTH])) {
                timeFormat = timeFormat + FORMAT_SPLIET + AA_FLAG;
            }
        }

        String dateTimeFormat = dateFormat + FORMAT_SPLIET + timeFormat;
        configBuilder.dateTimeFormat(dateTimeFormat).showTimeZone(isShowTimeZone);

        return true;
    }

    /**
     * Checks the raw cookie value, before decoding, against client and server. In client mode the
     * zone ID comes from the decoded timezone cookie, and TimeZone.getTimeZone gives GMT for an ID
     * it does not know. Server mode keeps the zone passed in. Any other mode, or client mode
     * without a timezone cookie, throws, and the caller then returns the default config.
     */
    private static TimeZone getTimeZoneValue(Map.Entry<String, String> key, Map<String, String> mapCookie,
        String value, TimeZone timeZone) throws FormatException, UnsupportedEncodingException {
        if (TIMEMODE_CLIENT.equals(key.getValue())) {
            if (mapCookie.get(COOKIE_TIMEZONE) == null) {
                LOGGER.error("Timezone not exist");
                throw new FormatException("Timezone not exist");
            } else {
                timeZone = TimeZone.getTimeZone(URLDecoder.decode(mapCookie.get(COOKIE_TIMEZONE),DEFAULT_URL_ENC));
            }
        } else if (!TIMEMODE_SERVER.equals(key.getValue())) {
            LOGGER.error("Unknow timemode:{}", value);
            throw new FormatException("Unknow timemode");
        }
        
        return timeZone;
    }
    
    /**
     * Copies only cookies with recognised names. Null values are logged and dropped, and if a name
     * appears twice the later value replaces the earlier one. A request with no cookies leaves the
     * map empty.
     */
    private static void getMapFromCookie(Cookie[] cookie, Map<String, String> mapCookie) {
        if (cookie == null) {
            return;
        }
        for (int i = 0; i < cookie.length; i++) {
            String key = cookie[i].getName();
            if (checkCookieValue(key)) {
                if (cookie[i].getValue() == null) {
                    LOGGER.error("Cookie Value of the {} is null", key);
                } else {
                    mapCookie.put(key, cookie[i].getValue());
                }
            }
        }
    }
    
    private static boolean checkCookieValue(String key) {
        return COOKIE_TIMEMODE.equals(key) || COOKIE_FORMAT.equals(key) || 
            COOKIE_A_LANG.equals(key) || COOKIE_SHOW_DST.equals(key) || COOKIE_TIMEZONE.equals(key) 
                || COOKIE_DST_OFFSET.equals(key);
    }

    public boolean isShowTimeZone() {
        return showTimeZone;
    }

    public boolean isShowDST() {
        return showDST;
    }

    public boolean isShowDstOffset() {
        return showDstOffset;
    }

    public String getDateTimeFormat() {
        return dateTimeFormat;
    }

    public Locale getLocale() {
        return locale;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * Setters change a private working config, and build hands out a copy. Calls made after build
     * therefore do not change configs already built, so one builder can produce several variants.
     * The constructor that takes a config starts from that config's values.
     */
    public static final class Builder {
        private DateTimeFormatConfig config;

        public Builder(DateTimeFormatConfig oldConfig) {
            this.config = new DateTimeFormatConfig(oldConfig);
        }

        public Builder() {
            this.config = new DateTimeFormatConfig();
        }

        public Builder locale(Locale locale) {
            config.locale = locale;
            return this;
        }

        public Builder timeZone(TimeZone tz) {
            config.timeZone = tz;
            return this;
        }

        public Builder showTimeZone(boolean showTimeZone) {
            config.showTimeZone = showTimeZone;
            return this;
        }

        public Builder showDST(boolean showDST) {
            config.showDST = showDST;
            return this;
        }

        public Builder showDstOffset(boolean showDstOffset) {
            config.showDstOffset = showDstOffset;
            return this;
        }

        public Builder dateTimeFormat(String dateTimeFormat) {
            config.dateTimeFormat = dateTimeFormat;
            return this;
        }

        public DateTimeFormatConfig build() {
            return new DateTimeFormatConfig(config);
        }
    }
}
