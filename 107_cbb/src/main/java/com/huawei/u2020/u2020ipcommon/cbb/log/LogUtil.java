/*
 * Helpers that strip line-breaking and control characters from log text, work out the client IP
 * and the forwarded-address chain from request headers, and record audit entries. auditLog ties
 * these together. It reads the address chain and warns if it is empty. It then stamps the entry
 * with the validated client IP and hands it to AuditLog.
 */
package com.huawei.u2020.u2020ipcommon.cbb.log;

import com.huawei.bsp.biz.trail.AuditItem;
import com.huawei.bsp.biz.trail.AuditItemEx;
import com.huawei.bsp.biz.trail.AuditLog;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public final class LogUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(LogUtil.class);
    /**
     * Carriage return, line feed and tab; normalize turns each occurrence into four spaces.
     */
    public static final Pattern CRLN_PATTERN = Pattern.compile("\r|\n|\t");
    /**
     * In a Java string literal \b is the backspace character, so this pattern removes backspace
     * and form-feed characters.
     */
    public static final Pattern INJECTION_PATTERN = Pattern.compile("\b|\f");
    public static final Pattern SEPERATE_PATTERN = Pattern.compile(",");

    /**
     * http请求header里面，ip地址链HEAD_KEY
     */
    public static final String X_FORWARDED_FOR = "x-forwarded-for";
    /**
     * 前置代理转发的客户端ip
     */
    public static final String X_REAL_CLIENT_ADDR = "x-real-client-addr";
    /**
     * Unknown Ip
     */
    public static final String UNKNOWN_IP = "Unknown IP";

    /**
     * ip地址匹配正则
     */
    public static final String IP_REGEX =
            "(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
    public static final Pattern IP_PATTERN = Pattern.compile(IP_REGEX);

    /**
     * Maximum kept length of the address chain; a 300-character X-Forwarded-For value is cut to
     * its first 255 characters.
     */
    public static final int X_FORWARDED_FOR_MAX_LEN = 255;

    public static final String IP_SEPARATE = ",";

    public static final String X_REQ_FROM = "x-reqfrom";

    public static final String ER = "er";

    private LogUtil() {
    }

    public static String normalize(String log) {
        if (null == log) {
            return null;
        }
        // For example, "a\r\nb" becomes "a", then eight spaces, then "b".
        String filtered = CRLN_PATTERN.matcher(log).replaceAll("    ");
        return INJECTION_PATTERN.matcher(filtered).replaceAll("");
    }

    public static Object[] normalizeArray(Object[] paramArrayOfObject) {
        if (paramArrayOfObject == null) {
            return new Object[0];
        }
        Object[] ret = new Object[paramArrayOfObject.length];
        int in = 0;
        for (Object o : paramArrayOfObject) {
            // Null elements stay null; every other element becomes its normalized toString text.
            ret[in++] = normalize(o);
        }
        return ret;
    }

    public static String normalize(Object paramObject) {
        if (null == paramObject) {
            return null;
        }
        String filtered = CRLN_PATTERN.matcher(paramObject.toString()).replaceAll("    ");
        return INJECTION_PATTERN.matcher(filtered).replaceAll("");
    }

    public static String auditLogNormalize(String log) {
        if (null == log) {
            return null;
        }
        String result = CRLN_PATTERN.matcher(log).replaceAll("    ");
        result = INJECTION_PATTERN.matcher(result).replaceAll("");
        // Also turns commas into semicolons, so "x,y" becomes "x;y".
        return SEPERATE_PATTERN.matcher(result).replaceAll(";");
    }


    /**
     * 从http请求头中获取的ip链为空时记录告警
     *
     * @param ipAddrChain ip地址链
     */
    public static void logXForwardedFor(String ipAddrChain) {
        // Only an empty chain is logged; a non-empty chain is not written anywhere.
        if (StringUtils.isEmpty(ipAddrChain)) {
            LOGGER.warn("The ip address chain(X-Forwarded-For) in request header ipAddrChain is:null");
            return;
        }
    }


    /**
     * 统一记录操作日志
     *
     * @param request  HttpServletRequest
     * @param auditItem 审计信息
     */
    public static void auditLog(HttpServletRequest request, AuditItem auditItem) {
        // The chain is read and checked before the null test, so a warning can appear even when
        // the entry is then rejected.
        String ipAddrChain = getRealClientIPChain(request);
        logXForwardedFor(ipAddrChain);
        if (null == auditItem) {
            LOGGER.error("The auditItem is null.");
            return;
        }
        String realClientIP = getRealClientIP(request);
        // The terminal comes from x-real-client-addr or the remote address, not from
        // X-Forwarded-For. It is "Unknown IP" if that value is not a valid IPv4 string.
        auditItem.terminal = realClientIP;

        try {
            // An IllegalArgumentException from recording is logged and swallowed, so callers do
            // not see it.
            AuditLog.record(auditItem);
        } catch (IllegalArgumentException e) {
            LOGGER.error("auditLog error, audit config has problem");
        }
    }

    /**
     * 统一记录操作日志
     *
     * @param request  HttpServletRequest
     * @param auditItem 审计信息
     */
    public static void auditLog(HttpServletRequest request, AuditItemEx auditItem) {
        String ipAddrChain = getRealClientIPChain(request);
        logXForwardedFor(ipAddrChain);
        if (null == auditItem) {
            LOGGER.error("The auditItem is null.");
            return;
        }
        String realClientIP = getRealClientIP(request);
        // Same flow as the AuditItem overload, but the client IP goes into the ter field.
        auditItem.ter = realClientIP;
        try {
            AuditLog.record(auditItem);
        } catch (IllegalArgumentException e) {
            LOGGER.error("auditLog error, audit config has problem");
        }
    }


    /**
     * 获取客户端ip。
     *
     * @return 客户端ip
     */
    public static String getRealClientIP(HttpServletRequest request) {
        String realClientIP = request.getHeader(LogUtil.X_REAL_CLIENT_ADDR);
        if (StringUtils.isEmpty(realClientIP)) {
            realClientIP = request.getRemoteAddr();
        }
        // A valid header value is returned as is. An invalid one yields "Unknown IP" without
        // falling back to the remote address.
        if (isValidIP(realClientIP)) {
            return realClientIP;
        } else {
            return UNKNOWN_IP;
        }
    }

    /**
     * 获取重整ip地址链。
     *
     * @param request HttpServletRequest
     * @return 重整ip地址链
     */
    public static String getRealClientIPChain(HttpServletRequest request) {
        String xForwardedFor = getClientIPChain(request);
        return truncateString(xForwardedFor, X_FORWARDED_FOR_MAX_LEN);
    }


    /**
     * 从http请求头中获取IP地址链
     *
     * @return IP地址链字符串
     */
    private static String getClientIPChain(HttpServletRequest request) {
        // The order is X-Forwarded-For, then x-real-client-addr, then the remote address, and a
        // null request gives "Unknown IP". The chain is returned without validation.
        if (request == null) {
            return UNKNOWN_IP;
        }
        String xForwardedFor = request.getHeader(X_FORWARDED_FOR);
        if (StringUtils.isEmpty(xForwardedFor)) {
            String realClientAddr = request.getHeader(X_REAL_CLIENT_ADDR);
            if (StringUtils.isEmpty(realClientAddr)) {
                return request.getRemoteAddr();
            } else {
                return realClientAddr;
            }
        }
        return xForwardedFor;
    }

    /**
     * 截断字符串
     *
     * @param str 待截断的字符串
     * @param maxLen 截断长度
     * @return 截断的字符串
     */
    public static String truncateString(String str, int maxLen) {
        if (StringUtils.isEmpty(str)) {
            return str;
        }

        // Null or empty input has already been returned unchanged, so only strings longer than
        // maxLen are cut here.
        if (str.length() > maxLen) {
            return str.substring(0, maxLen);
        } else {
            return str;
        }
    }

    public static boolean isValidIP(String ipAddr) {
        if (StringUtils.isEmpty(ipAddr)) {
            return false;
        }

        return IP_PATTERN.matcher(ipAddr).matches();
    }
}
