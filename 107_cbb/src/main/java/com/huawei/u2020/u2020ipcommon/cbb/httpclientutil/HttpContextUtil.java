/*
 * Static helpers that read caller details from an HttpServletRequest: the user name re-decoded as
 * UTF-8, the client address from a forwarding header or the socket, and a header map for passing
 * on to other calls. For a non-null request the header map carries x-real-client-addr-ex. Its
 * value is the existing entry if present, otherwise x-real-client-addr, otherwise the remote
 * address.
 */
package com.huawei.u2020.u2020ipcommon.cbb.httpclientutil;

import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Http请求上下文的工具类，从Httprequest中获取的数据取名需要以x-"为前缀，区分大小写
 *
 */
public final class HttpContextUtil {

    /**
     * MEDIA_TYPE_JSON
     */
    public static final String MEDIA_TYPE_JSON = "application/json;charset=UTF-8";

    /**
     * CONTENT_TYPE_HEADER
     */
    public static final String CONTENT_TYPE_HEADER = "Content-Type";

    /**
     * TOKEN_HEADER
     */
    public static final String TOKEN_HEADER = "x-service-token";

    /**
     * USERID_HEADER
     */
    public static final String USERID_HEADER = "x-user-id";

    /**
     * USERNAME_HEADER
     */
    public static final String USERNAME_HEADER = "x-user-name";

    /**
     * USERROLE_HEADER
     */
    public static final String USERROLE_HEADER = "x-user-roles";

    /**
     * X_REAL_CLIENT_ADDR_EX
     */
    public static final String X_REAL_CLIENT_ADDR_EX = "x-real-client-addr-ex";

    /**
     * X_REAL_CLIENT_ADDR
     */
    public static final String X_REAL_CLIENT_ADDR = "x-real-client-addr";

    /**
     * X_REQ_FROM
     */
    public static final String X_REQ_FROM = "x-reqfrom";

    /**
     * ER
     */
    public static final String ER = "er";

    /**
     * Used to turn a header string back into its raw bytes before decoding them as UTF-8.
     */
    private static final Charset FIELD_ENC = Charset.forName("ISO-8859-1");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static final Logger logger = LoggerFactory.getLogger(HttpContextUtil.class);

    private HttpContextUtil() {}

    /**
     * 获取用户名称
     * @param req httpServletRequest
     * @return String
     */
    public static String getUserName(HttpServletRequest req) {
        String userName = req.getHeader(HttpContextUtil.USERNAME_HEADER);

        // Example: a UTF-8 name with bytes C3 A9 read as ISO-8859-1 arrives as two characters;
        // getBytes restores C3 A9 and decoding gives the single character é. An absent header
        // returns null.
        if (userName != null) {
            // 请求头按ISO-8859-1读取，还原为UTF-8字符串
            userName = new String(userName.getBytes(FIELD_ENC), UTF_8);
        }

        return userName;
    }

    /**
     * 获取登录ip地址
     * @param httpRequest httpServletRequest
     * @return String
     */
    public static String getLoginAddress(HttpServletRequest httpRequest) {
        if (httpRequest == null) {
            logger.error("Input param httpRequest can't be null");
            return null;
        }

        String ipAddress = httpRequest.getHeader(X_REAL_CLIENT_ADDR);
        // Falls back to the socket address only when the header is absent; an empty header value
        // is returned as is.
        if (ipAddress == null) {

            ipAddress = httpRequest.getRemoteAddr();

        }
        return ipAddress;
    }

    /**
     * 获取HTTP的头元素
     *
     * @param req HTTP请求
     * @return 获取HTTP的头元素
     */
    public static Map<String, String> getHttpHeaderMap(HttpServletRequest req) {
        // Returns every header plus the resolved client address.
        return getHttpHeaderMap(req, true);
    }

    /**
     * 使用原有头元素生成map或者将原有头元素添加ip后复制一份生成map
     *
     * @param req HTTP请求
     * @param cloneHeader true:在原有头元素中添加ip地址; false：新生成一份元素，元素中只有ip地址。
     * @return 头元素map
     */
    public static Map<String, String> getHttpHeaderMap(HttpServletRequest req, boolean cloneHeader) {
        Map<String, String> headerMap = new HashMap<>();
        // A null request gives an empty map, not null.
        if (null == req) {
            return headerMap;
        }
        Enumeration<String> headers = req.getHeaderNames();
        while (headers.hasMoreElements()) {
            String header = headers.nextElement();
            // getHeader returns only the first value of a repeated header, so any other values are
            // not copied.
            String value = req.getHeader(header);
            // 去除content-length请求头
            if (!"content-length".equals(header)) {
                headerMap.put(header, value);
            }
        }
        if (!headerMap.containsKey(X_REAL_CLIENT_ADDR_EX)) {
            if (headerMap.containsKey(X_REAL_CLIENT_ADDR)) {
                headerMap.put(X_REAL_CLIENT_ADDR_EX, headerMap.get(X_REAL_CLIENT_ADDR));
            } else {
                headerMap.put(X_REAL_CLIENT_ADDR_EX, req.getRemoteAddr());
            }
        }
        if (cloneHeader) {
            return headerMap;
        }
        // 将获取的客户端真实IP关联到x-real-client-addr-ex
        Map<String, String> notCloneHeaderMap = new HashMap<>();
        if (headerMap.containsKey(X_REAL_CLIENT_ADDR_EX)) {
            notCloneHeaderMap.put(X_REAL_CLIENT_ADDR_EX, headerMap.get(X_REAL_CLIENT_ADDR_EX));
        } else {
            if (headerMap.containsKey(X_REAL_CLIENT_ADDR)) {
                notCloneHeaderMap.put(X_REAL_CLIENT_ADDR_EX, headerMap.get(X_REAL_CLIENT_ADDR));
            } else {
                notCloneHeaderMap.put(X_REAL_CLIENT_ADDR_EX, req.getRemoteAddr());
            }
        }
        return notCloneHeaderMap;
    }
}
