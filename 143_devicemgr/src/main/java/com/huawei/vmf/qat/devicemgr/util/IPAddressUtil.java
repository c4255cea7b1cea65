/*
 * Validates a device IP string and turns a rejection into a QatOperException. checkDeivceIp calls
 * verifyIpAddress, which sends any string containing a colon to the IPv6 checks in IPv6Address and
 * every other string to regex checks for usable IPv4 host addresses. Both paths depend only on the
 * input string and keep no state.
 */
package com.huawei.vmf.qat.devicemgr.util;

import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ip 地址判断工具类 Class
 *
 */
public abstract class IPAddressUtil {
    /**
     * 支持的ip地址类型
     *
     */
    private enum IPAddressMode {
        /**
         * IPV6基本格式
         */
        IPV6_BASIC,

        /**
         * IPV6前缀格式
         */
        IPV6_PREFIX,

        /**
         * IPV6v4格式
         */
        IPV6_4,

        /**
         * IPV4格式
         */
        IPV4
    }

    /**
     *  LOGGER 对象
     */
    private static final Logger logger = LoggerFactory.getLogger(IPAddressUtil.class);

    /**
     * ip地址检查
     *
     * @param deviceIp ip地址
     * @throws QatOperException ip地址校验失败异常
     */
    public static void checkDeivceIp(String deviceIp) throws QatOperException {
        // Logs the rejected value and throws with a fixed error code; a valid address returns
        // normally.
        if (!verifyIpAddress(deviceIp)) {
            String errMsg = deviceIp + " is not IP address.";
            logger.error(errMsg);
            throw new QatOperException(1107525748, errMsg);
        }
    }

    /**
     * 校验IP地址是否合法
     *
     * @param ip 待校验的IP地址
     * @return true表示IP地址合法，可以进行后续初始化操作；false则表示IP地址非法
     */
    private static boolean verifyIpAddress(String ip) {
        // Input that CommonUtil.isEmpty reports as empty fails here, and so does any text
        // containing "::". Compressed IPv6 forms such as "fe80::1" are therefore never accepted,
        // and only full eight-field IPv6 text reaches checkIpv6Basic.
        if (CommonUtil.isEmpty(ip) || ip.indexOf("::") != -1) {
            return false;
        }
        // getIpAddressMode only ever returns IPV6_BASIC or IPV4, so this ternary covers every case
        // it can produce.
        return getIpAddressMode(ip) == IPAddressMode.IPV6_BASIC ? checkIpv6Basic(ip) : checkIpv4(ip);
    }

    private static IPAddressMode getIpAddressMode(String ip) {
        if (ip.contains(":")) {
            return IPAddressMode.IPV6_BASIC;
        }
        return IPAddressMode.IPV4;
    }

    /**
     * 检查IPV6基本形式是否合法
     *
     * @param ip 待校验的IP地址
     * @return true表示IP地址合法，可以进行后续初始化操作；false则表示IP地址非法
     */
    private static boolean checkIpv6Basic(String ip) {
        if (!IPv6Address.isValidIp(ip)) {
            return false;
        }
        // 检查自定义的过滤规则，如地址全0，:::，::0.0.1 等这些不支持的形式
        if (!IPv6Address.checkCustomFilter(ip)) {
            return false;
        }

        // Spaces are stripped before conversion. textToNumericFormat re-runs isValidIp and yields
        // null on failure, and checkAddress pads or rejects the array so the byte tests below can
        // index positions 0 to 15.
        byte[] ipBytes = IPv6Address.textToNumericFormat(ip.replaceAll(" ", ""));
        ipBytes = IPv6Address.checkAddress(ipBytes);

        // 0地址和其他保留地址都不需要支持
        if (null == ipBytes) {
            return false;
        }
        // Refuses loopback (::1), any multicast address (first byte 0xff, which already covers the
        // five scoped multicast tests) and site-local fec0::/10. Link-local and IPv4-compatible
        // arrays are not tested here, so they pass.
        if (IPv6Address.isLoopbackAddress(ipBytes) || IPv6Address.isMcGlobal(ipBytes)
                || IPv6Address.isMcLinkLocal(ipBytes) || IPv6Address.isMcNodeLocal(ipBytes)
                || IPv6Address.isMcOrgLocal(ipBytes) || IPv6Address.isMcSiteLocal(ipBytes)
                || IPv6Address.isMulticastAddress(ipBytes) || IPv6Address.isSiteLocalAddress(ipBytes)) {
            return false;
        }

        return true;
    }

    /**
     * 检查IPV4地址是否合法
     *
     * @param ip 待校验的IP地址
     * @return true表示IP地址合法，可以进行后续初始化操作；false则表示IP地址非法
     */
    private static boolean checkIpv4(String ip) {
        // 检查是否为1到223开头（不含127）的合法地址
        if (!ip.matches("^(22[0-3]|2[0-1]\\d|1[0-1]\\d{1}|12[0-6]|12[8-9]|1[3-9]\\d{1}|[1-9]\\d|[1-9])\\."
                + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\." + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\."
                + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)$")) {
            return false;
        }
        // 排除1到126开头的x.0.0.0网络地址和x.255.255.255广播地址
        if (ip.matches("^([1-9]|[1-9]\\d|1[0-1]\\d{1}|12[0-6])\\.(0.0.0|255.255.255)$")) {
            return false;
        }
        // 排除128到191开头的x.y.0.0网络地址和x.y.255.255广播地址
        if (ip.matches("^(12[8-9]|1[3-8]\\d{1}|19[0-1])\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\."
                + "(0.0|255.255)$")) {
            return false;
        }
        // 排除192到223开头的x.y.z.0网络地址和x.y.z.255广播地址
        if (ip.matches("^(19[2-9]|22[0-3]|2[0-1]\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\."
                + "(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(0|255)$")) {
            return false;
        }
        return true;
    }
}
