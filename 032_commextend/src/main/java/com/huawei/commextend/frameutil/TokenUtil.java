package com.huawei.commextend.frameutil;

import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.util.TokenUtilComm;
import com.huawei.communicate.util.UserInfo;

/**
 * Token处理工具类
 *
 */
public final class TokenUtil {
    /**
     * constructor
     */
    private TokenUtil() {

    }

    /**
     * 判断当前Token是否有效
     *
     * @param token    Frame底层Token结构数据对象
     * @param clientIP 当前Token对应的客户端IP地址信息
     * @return false无效，true有效
     */
    public static boolean isValid(Object token, String clientIP) {
        // Delegates unchanged to TokenUtilComm; this class adds no checks of its own.
        return TokenUtilComm.isValid(token, clientIP);
    }

    /**
     * 判断token是否有效
     *
     * @param token        当前Token字符串数据对象
     * @param proxyService 代理服务对象
     * @param clientIP     当前Token对应的客户端IP地址信息
     * @param isFromClient 调用方是否为客户端
     * @return false无效，true有效
     */
    public static boolean isValid(String token, IProxyService proxyService, String clientIP,
                                  boolean... isFromClient) {
        return TokenUtilComm.isValid(token, proxyService, clientIP, isFromClient);
    }

    /**
     * 校验token是否绑定对应的IP
     *
     * @param token      登录token
     * @param terminalIP 客户端IP地址
     * @return true可用，false不可用
     */
    public static boolean verifyTokenACL(byte[] token, String terminalIP) {
        return TokenUtilComm.verifyTokenACL(token, terminalIP);
    }

    /**
     * 获取token里面绑定的ip地址
     *
     * @param token 登录token
     * @return ip地址
     */
    public static String getTokenTerminalIP(byte[] token) {
        return TokenUtilComm.getTokenTerminalIP(token);
    }

    /**
     * 获取特定token的用户信息
     *
     * @param token 转换之后的特定token值
     * @return 此token对应的用户信息
     */
    public static UserInfo getUserInfo(String token) {
        return TokenUtilComm.getUserInfo(token);
    }

    /**
     * 判断客户端Token是否在缓存（true在缓存，false不在缓存）
     *
     * @param token    客户端Token字符串
     * @param clientIP 客户端IP地址
     * @return true在缓存，false不在缓存
     */
    public static boolean isTokenInCache(String token, String clientIP) {
        return TokenUtilComm.isTokenInCache(token, clientIP);
    }
}
