/*
 * Builds Set-Cookie header strings and writes the session cookie into an HTTP response.
 * fillSessionHeaders derives the Secure flag from the request scheme and delegates to
 * getCookieStr, which appends name=value and then each optional attribute through small helpers
 * that skip empty input. Every name, value, comment, path and domain passes through
 * Tokenizer.quoteIfNeeded with the same delimiter set.
 */
package com.huawei.bsp.biz.common.util;

import com.google.common.base.Preconditions;
import com.huawei.bsp.biz.util.HttpUtil;
import com.huawei.bsp.roa.common.HttpContext;

import java.text.Normalizer;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * BSP框架工具类
 */
public final class CookieUtil {

    private static final String SECURE_PROTOCAL_SUFFIX = "";

    private static final long ZERO_DATE = 0L;

    private static final String SESSION_PATH = "/";

    private static final String COOKIE_DELIM = "";

    private CookieUtil() {
    }

    /**
     * 生成Set-Cookie
     *
     * @param context HttpContext对象
     * @param sessionId session id
     */
    public static void fillSessionHeaders(HttpContext context, String sessionId) {
        String schema = HttpUtil.getScheme(context.getHttpServletRequest());
        // The scheme is NFKC-normalized before the suffix test, so compatibility variants of the
        // same characters compare alike.
        schema = Normalizer.normalize(schema, Normalizer.Form.NFKC);
        // The session cookie is always HttpOnly with path "/"; it has no comment and no domain,
        // and Secure follows the normalized scheme's suffix.
        String cookieStr = getCookieStr(HttpUtil.BSP_SESSION_KEY, sessionId, SESSION_PATH, true,
                schema.endsWith(SECURE_PROTOCAL_SUFFIX), null, null);
        context.setResponseHeader("Set-Cookie", cookieStr);
        // The Expires date header is set to the value 0 ms alongside the cookie.
        context.setResponseDateHeader("Expires", ZERO_DATE);
    }

    /**
     * 生成Cookie字符串
     *
     * @param name cookie key
     * @param value cookie value
     * @param path cookie path
     * @param httpOnly is httpOnly
     * @param secure is secure
     * @param comment comment
     * @param domain cookie domain
     * @return [Cookie: key=value]
     */
    public static String getCookieStr(String name, String value, String path, boolean httpOnly, boolean secure,
            String comment, String domain) {
        // Guava throws IllegalArgumentException for a null or empty name; this is the only
        // argument that is mandatory.
        Preconditions.checkArgument(StringUtils.isNotEmpty(name), "Bad cookie name");
        StringBuilder buf = new StringBuilder(128);
        buf.append(Tokenizer.quoteIfNeeded(name, COOKIE_DELIM));
        buf.append('=');
        // Attributes follow in a fixed order, each prefixed by ';' with no space: for name S,
        // value abc, path "/", Secure and HttpOnly, with nothing needing quotes, the result is
        // S=abc;Path=/;Secure;HttpOnly.
        appendValue(buf, value);
        appendComment(buf, comment);
        appendPath(buf, path);
        appendDomain(buf, domain);
        appendSecure(buf, secure);
        appendHttpOnly(buf, httpOnly);
        return buf.toString();

    }

    private static void appendValue(StringBuilder buf, String value) {
        // A null or empty value leaves just "name=", with no value after the equals sign.
        if (StringUtils.isNotEmpty(value)) {
            buf.append(Tokenizer.quoteIfNeeded(value, COOKIE_DELIM));
        }
    }

    private static void appendComment(StringBuilder buf, String comment) {
        if (StringUtils.isNotEmpty(comment)) {
            buf.append(";Comment=");
            buf.append(Tokenizer.quoteIfNeeded(comment, COOKIE_DELIM));
        }
    }

    private static void appendPath(StringBuilder buf, String path) {
        if (StringUtils.isNotEmpty(path)) {
            buf.append(";Path=");
            // A path that already starts with a double quote after trimming is appended untrimmed
            // and unchanged, so it is not quoted a second time.
            if (path.trim().startsWith("\"")) {
                buf.append(path);
            } else {
                buf.append(Tokenizer.quoteIfNeeded(path, COOKIE_DELIM));
            }
        }
    }

    private static void appendDomain(StringBuilder buf, String domain) {
        if (StringUtils.isNotEmpty(domain)) {
            buf.append(";Domain=");
            // Domains are lowercased with Locale.US so the result does not depend on the default
            // locale: "Example.COM" becomes "example.com".
            buf.append(Tokenizer.quoteIfNeeded(domain.toLowerCase(Locale.US), COOKIE_DELIM));
        }
    }

    private static void appendSecure(StringBuilder buf, boolean secure) {
        if (secure) {
            buf.append(";Secure");
        }
    }

    private static void appendHttpOnly(StringBuilder buf, boolean httpOnly) {
        // add HttpOnly
        if (httpOnly) {
            buf.append(";HttpOnly");
        }
    }
}
