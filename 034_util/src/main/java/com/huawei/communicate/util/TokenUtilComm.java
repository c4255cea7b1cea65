/*
 * Validates session tokens against the platform's REST verify service and caches each accepted
 * token for five minutes in a static map keyed by the token text. The public checks consult the
 * cache first and call verify on a miss. verify sends the token and the optional client IP as
 * headers, builds a UserInfo from the reply headers and stores a TokenEntry. The getters go
 * through lookup, which does the same without an IP. Expired entries are removed only when read.
 */
package com.huawei.communicate.util;

import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebResponse;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.wrap.WrapUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 会话token校验。token由平台会话服务校验（GET {IR地址}/rest/plat/ssm/v1/authorization/verify，
 * 请求头x-service-token为token、x-terminal为客户端IP；应答200且内容为true表示有效，
 * 应答头X-User-Id、X-User-Name、X-User-Type给出用户，X-Terminal-IP给出token所属终端IP）。
 * 校验通过的token缓存5分钟。
 */
public final class TokenUtilComm {
    private static final Logger LOG = LoggerFactory.getLogger(TokenUtilComm.class);

    private static final String TOKEN_VERIFY = "/rest/plat/ssm/v1/authorization/verify";

    private static final long CACHE_TIME = TimeUnit.MINUTES.toMillis(5);

    private static final Map<String, TokenEntry> CACHE = new ConcurrentHashMap<String, TokenEntry>();

    private TokenUtilComm() {
    }

    /**
     * @param token token，String或UTF-8字节
     * @param clientIP 客户端IP，null不校验IP
     */
    public static boolean isValid(Object token, String clientIP) {
        String text = toText(token);
        // Anything other than a String or a byte array, null included, yields no text and is
        // rejected without a remote call.
        return text != null && isValid(text, null, clientIP);
    }

    /**
     * proxyService不使用：token经REST校验。
     */
    public static boolean isValid(String token, IProxyService proxyService, String clientIP, boolean... isFromClient) {
        // isFromClient is not read either, so the result depends only on the token, the cache and
        // the verify service.
        if (token == null || token.isEmpty()) {
            return false;
        }
        // A cached entry bound to another terminal returns false here, and the call falls through
        // to a fresh remote verify.
        if (isTokenInCache(token, clientIP)) {
            return true;
        }
        TokenEntry entry = verify(token, clientIP);
        // The terminal the service reports may differ from clientIP, so the new entry is matched
        // again; verify has already cached it even if this check fails.
        return entry != null && matches(entry, clientIP);
    }

    /**
     * token有效且属于终端terminalIP。
     */
    public static boolean verifyTokenACL(byte[] token, String terminalIP) {
        String text = toText(token);
        // A null terminalIP is refused here because, inside isValid, a null IP matches any
        // terminal.
        return text != null && terminalIP != null && isValid(text, null, terminalIP);
    }

    /**
     * @return token所属终端IP，token无效时null
     */
    public static String getTokenTerminalIP(byte[] token) {
        TokenEntry entry = lookup(toText(token));
        return entry == null ? null : entry.terminalIP;
    }

    /**
     * @return token的用户，token无效时null
     */
    public static UserInfo getUserInfo(String token) {
        TokenEntry entry = lookup(token);
        return entry == null ? null : entry.user;
    }

    /**
     * token已校验过且在缓存期内，并属于clientIP（null不比较IP）。
     */
    public static boolean isTokenInCache(String token, String clientIP) {
        if (token == null) {
            return false;
        }
        TokenEntry entry = CACHE.get(token);
        if (entry == null) {
            return false;
        }
        // Example: an entry stored at time T expires at T + 300000 ms; the first read after that
        // removes it and reports a miss.
        if (entry.expire < System.currentTimeMillis()) {
            CACHE.remove(token);
            return false;
        }
        return matches(entry, clientIP);
    }

    private static boolean matches(TokenEntry entry, String clientIP) {
        // A null on either side counts as a match: an entry bound to terminal A matches clientIP
        // null or A, but not B.
        return clientIP == null || entry.terminalIP == null || entry.terminalIP.equals(clientIP);
    }

    private static TokenEntry lookup(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        // Verifying without an IP sends no x-terminal header, so the entry's terminal comes only
        // from X-Terminal-IP.
        if (isTokenInCache(token, null)) {
            return CACHE.get(token);
        }
        return verify(token, null);
    }

    private static String toText(Object token) {
        if (token instanceof String) {
            return (String) token;
        }
        if (token instanceof byte[]) {
            // The bytes are decoded as UTF-8 and trimmed, so leading or trailing spaces, newlines
            // or zero bytes in a raw buffer are dropped.
            return new String((byte[]) token, StandardCharsets.UTF_8).trim();
        }
        return null;
    }

    private static TokenEntry verify(String token, String clientIP) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("x-service-token", token);
        if (clientIP != null) {
            headers.put("x-terminal", clientIP);
        }
        try {
            IRWebResponse rsp = IRWebClient.get(WrapUtil.getIRBaseURL() + TOKEN_VERIFY, headers);
            // Needs both status 200 and a body that trims to true in any letter case; any other
            // reply rejects the token and caches nothing.
            if (rsp.getStatusLine().getStatusCode() != 200 || !Boolean.parseBoolean(String.valueOf(rsp.getContent()).trim())) {
                LOG.warn("token rejected, status {}", rsp.getStatusLine().getStatusCode());
                return null;
            }
            UserInfo user = new UserInfo();
            String userId = rsp.getHeader("X-User-Id");
            // A missing or non-digit X-User-Id leaves the user ID at its default of 0.
            if (userId != null && userId.trim().matches("\\d+")) {
                user.setUserID(Integer.parseInt(userId.trim()));
            }
            user.setUserName(rsp.getHeader("X-User-Name"));
            user.setType(rsp.getHeader("X-User-Type"));
            String terminalIP = rsp.getHeader("X-Terminal-IP");
            // Without X-Terminal-IP the token is bound to the IP the caller sent, and if that is
            // null the entry later matches any client.
            user.setTerminalIp(terminalIP == null ? clientIP : terminalIP);
            TokenEntry entry = new TokenEntry(terminalIP == null ? clientIP : terminalIP, user,
                System.currentTimeMillis() + CACHE_TIME);
            CACHE.put(token, entry);
            return entry;
        } catch (IOException e) {
            LOG.error("verify token fail: {}", e.toString());
            return null;
        }
    }

    /**
     * One cached verification: the token's terminal IP, the user built from the reply, and the
     * expiry in epoch milliseconds.
     */
    private static final class TokenEntry {
        private final String terminalIP;

        private final UserInfo user;

        private final long expire;

        TokenEntry(String terminalIP, UserInfo user, long expire) {
            this.terminalIP = terminalIP;
            this.user = user;
            this.expire = expire;
        }
    }
}
